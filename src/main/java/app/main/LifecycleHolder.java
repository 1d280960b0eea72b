package app.main;

/** The lifecycle holder a component makes for its lifecycle binding. */
public final class LifecycleHolder {
}
