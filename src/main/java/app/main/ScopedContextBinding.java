package app.main;

/** Binds the context model into the binding set. */
public final class ScopedContextBinding extends Factory {
    public ScopedContextBinding(ActivityScope scope, ValueProvider context, int form) {
        super(asList, scope, context);
    }
}
