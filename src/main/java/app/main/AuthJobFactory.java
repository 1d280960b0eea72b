package app.main;

/** Builds auth; with no number, a scope's job bindings. */
public final class AuthJobFactory extends Factory {
    public AuthJobFactory(AppInfo appInfo, ValueProvider network, int form) {
        super(asList, appInfo, network);
    }

    public AuthJobFactory(ActivityScope scope, ValueProvider job) {
        super(asList, scope, job);
    }
}
