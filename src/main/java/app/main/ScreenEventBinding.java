package app.main;

/** Binds the screen model into the binding set. */
public final class ScreenEventBinding extends Factory {
    public ScreenEventBinding(ValueProvider screen, TaskRunner runner, int form) {
        super(asList, screen, runner);
    }
}
