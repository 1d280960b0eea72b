package app.main;

/** Binds the screen model into the status set. */
public final class ScreenReportBinding extends Factory {
    public ScreenReportBinding(ValueProvider screen, TaskRunner runner, int form) {
        super(asList, screen, runner);
    }
}
