/*
 * Each get yields a new one-entry list built from the set.
 */
package app.main;

/** Builds the handlers. */
public final class HandlerSetFactory extends Factory {
    public HandlerSetFactory(ProviderSet set) {
        super(asList, set);
    }
}
