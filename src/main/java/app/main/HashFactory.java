/*
 * Each get yields a new one-entry list from the set; form is ignored.
 */
package app.main;

/** Builds the hash. */
public final class HashFactory extends Factory {
    public HashFactory(int form, ProviderSet set) {
        super(asList, set);
    }
}
