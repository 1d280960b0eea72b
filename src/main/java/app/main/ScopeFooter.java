package app.main;

/** Builds a scope's screen footer. */
public final class ScopeFooter extends Factory {
    public ScopeFooter(ActivityScope scope) {
        super(asList, scope);
    }
}
