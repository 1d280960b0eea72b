/*
 * Each get yields a new one-entry list built from the store; form is ignored.
 */
package app.main;

/** Builds the dispatcher. */
public final class DispatcherFactory extends Factory {
    public DispatcherFactory(int form, SessionStore store) {
        super(asList, store);
    }
}
