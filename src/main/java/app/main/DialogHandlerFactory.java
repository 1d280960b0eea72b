/*
 * Each get yields a five-entry list in argument order. Settings and version are read from their
 * providers on every call.
 */
package app.main;

/** Builds the dialog handlers. */
public final class DialogHandlerFactory extends Factory {
    public DialogHandlerFactory(SessionStore store, StorageModule storage, ValueProvider settings,
            DialogModule dialogs, ValueProvider version) {
        super(asList, store, storage, settings, dialogs, version);
    }
}
