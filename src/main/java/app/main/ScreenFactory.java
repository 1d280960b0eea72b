/*
 * Hands ScreenModel::new and fourteen inputs to the Factory base; ScreenModel's comment counts the
 * same fourteen values.
 */
package app.main;

/** Builds the screen model. */
public final class ScreenFactory extends Factory {
    public ScreenFactory(AppInfo appInfo, ValueProvider executorSource,
            ValueProvider reportSource, NavigatorModule navigator, SessionStore store,
            ValueProvider dependency, ValueProvider pager, ToolbarModule toolbar,
            PresenterModule presenters, ValueProvider navigationSource,
            ValueProvider extraDependency, ValueProvider metrics, ValueProvider pagerDependency,
            ValueProvider extras) {
        // The modules, app info and store have their own types, but the nine ValueProvider
        // arguments can swap places without a compile error.
        super(ScreenModel::new, appInfo, executorSource, reportSource, navigator, store,
                dependency, pager, toolbar, presenters, navigationSource, extraDependency,
                metrics, pagerDependency, extras);
    }
}
