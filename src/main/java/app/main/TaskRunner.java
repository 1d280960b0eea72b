package app.main;

/** What runs the tasks of the bindings that take it; SharedBindings holds the one in use. */
public final class TaskRunner {
}
