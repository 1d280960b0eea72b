package app.main;

/** The module that provides dialogs from the app context. */
public final class DialogModule {
    public final AppContext appContext;

    public DialogModule(AppContext appContext) {
        this.appContext = appContext;
    }
}
