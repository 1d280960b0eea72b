package app.main;

/** Binds the screen model into the repository set; with no number, a scope's job bindings. */
public final class ScreenRepositoryBinding extends Factory {
    public ScreenRepositoryBinding(ValueProvider screen, TaskRunner runner, int form) {
        super(asList, screen, runner);
    }

    public ScreenRepositoryBinding(ActivityScope scope, ValueProvider job) {
        super(asList, scope, job);
    }
}
