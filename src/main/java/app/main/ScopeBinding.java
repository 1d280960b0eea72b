package app.main;

/** Binds the scope into the binding set. */
public final class ScopeBinding extends Factory {
    public ScopeBinding(ActivityScope scope, ValueProvider context, AppHandler handler,
            SessionStore store, ValueProvider config) {
        super(asList, scope, context, handler, store, config);
    }
}
