package app.main;

/** The module that provides storage from the app context. */
public final class StorageModule {
    public final AppContext appContext;

    public StorageModule(AppContext appContext) {
        this.appContext = appContext;
    }
}
