/*
 * Static single instances of a network policy and a task runner, created when the class loads.
 */
package app.main;

/** Bindings every component shares. */
public final class SharedBindings {
    public static final NetworkPolicy networkPolicy = new NetworkPolicy();
    public static final TaskRunner taskRunner = new TaskRunner();
}
