package app.main;

/** The module that provides navigation from the app context. */
public final class NavigatorModule {
    public final AppContext appContext;

    public NavigatorModule(AppContext appContext) {
        this.appContext = appContext;
    }
}
