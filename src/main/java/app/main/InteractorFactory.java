/*
 * Each get wraps a fresh one-entry list from the set in a new Interactor; form is ignored.
 */
package app.main;

/** Builds the interactor. */
public final class InteractorFactory extends Factory {
    public InteractorFactory(ProviderSet set, int form) {
        super(Interactor::new, set);
    }
}
