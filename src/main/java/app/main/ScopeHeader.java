package app.main;

/** Builds a scope's screen header. */
public final class ScopeHeader extends Factory {
    public ScopeHeader(ActivityScope scope) {
        super(asList, scope);
    }
}
