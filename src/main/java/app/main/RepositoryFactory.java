/*
 * Hands asList and the context, session store and source, in that order, to the Factory base.
 */
package app.main;

/** Builds the repository value. */
public final class RepositoryFactory extends Factory {
    public RepositoryFactory(ValueProvider context, SessionStore store, ValueProvider source,
            int form) {
        super(asList, context, store, source);
    }
}
