/*
 * Hands asList and eight inputs, in this order, to the Factory base: navigator, store, view-model,
 * binding set factory, extra bindings, dialog handlers, executor and handler set factory.
 */
package app.main;

/** Builds the parts a screen is assembled from. */
public final class ScreenParts extends Factory {
    public ScreenParts(NavigatorModule navigator, SessionStore store, ValueProvider viewModel,
            BindingSetFactory bindings, ValueProvider extraBindings,
            DialogHandlerFactory dialogHandlers, ValueProvider executor,
            HandlerSetFactory handlers) {
        super(asList, navigator, store, viewModel, bindings, extraBindings, dialogHandlers,
                executor, handlers);
    }
}
