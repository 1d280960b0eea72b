/*
 * Hands Repository::new and the repository ProviderSet to the Factory base.
 */
package app.main;

/** Builds the repository. */
public final class RepositoryHolderFactory extends Factory {
    public RepositoryHolderFactory(ProviderSet set, int form) {
        super(Repository::new, set);
    }
}
