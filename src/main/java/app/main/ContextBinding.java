package app.main;

/** Binds the context model into the repository set. */
public final class ContextBinding extends Factory {
    public ContextBinding(ActivityScope scope, ValueProvider context, int form) {
        super(asList, scope, context);
    }
}
