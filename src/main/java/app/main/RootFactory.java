/*
 * Hands Root::new and seventeen providers to the Factory base, in the order they are declared
 * here.
 */
package app.main;

/** Builds the root. */
public final class RootFactory extends Factory {
    public RootFactory(ValueProvider interactor, ValueProvider list, ValueProvider dependency,
            ValueProvider bundle, ValueProvider extras, ValueProvider executorSource,
            ValueProvider state, ValueProvider profile, ValueProvider signer, ValueProvider key,
            ValueProvider navigationSource, ValueProvider hash, ValueProvider pagerSource,
            ValueProvider recordSource, ValueProvider detailExtras, ValueProvider editorSource,
            ValueProvider download) {
        // Root's comment counts the same seventeen values, so that comment and this argument list
        // must change together.
        super(Root::new, interactor, list, dependency, bundle, extras, executorSource, state,
                profile, signer, key, navigationSource, hash, pagerSource, recordSource,
                detailExtras, editorSource, download);
    }
}
