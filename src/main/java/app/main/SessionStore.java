package app.main;

/**
 * The session store of an app context; one is shared by every factory of a component that takes
 * it.
 */
public final class SessionStore {
    public final AppContext appContext;

    public SessionStore(AppContext appContext) {
        this.appContext = appContext;
    }
}
