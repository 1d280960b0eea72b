/*
 * Each get builds a new ContextModel whose values list holds the four inputs in argument order;
 * form is ignored.
 */
package app.main;

/** Builds the context model. */
public final class ContextFactory extends Factory {
    public ContextFactory(AppInfo appInfo, PresenterModule presenters, SessionStore store,
            AppHandler handler, int form) {
        super(ContextModel::new, appInfo, presenters, store, handler);
    }
}
