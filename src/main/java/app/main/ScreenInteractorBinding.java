package app.main;

/** Binds the screen model into the interactor set. */
public final class ScreenInteractorBinding extends Factory {
    public ScreenInteractorBinding(ValueProvider screen, TaskRunner runner, int form) {
        super(asList, screen, runner);
    }
}
