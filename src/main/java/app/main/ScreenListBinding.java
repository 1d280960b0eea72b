package app.main;

/** Binds the screen model into the list set. */
public final class ScreenListBinding extends Factory {
    public ScreenListBinding(ValueProvider screen, TaskRunner runner, int form) {
        super(asList, screen, runner);
    }
}
