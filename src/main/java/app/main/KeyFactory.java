/*
 * Each get yields a four-entry list in argument order. Context and keySource are read from their
 * providers on every call.
 */
package app.main;

/** Builds the key. */
public final class KeyFactory extends Factory {
    public KeyFactory(ValueProvider context, AppHandler handler, SessionStore store,
            ValueProvider keySource) {
        super(asList, context, handler, store, keySource);
    }
}
