package app.main;

/** Gives the presenter module's presenters. */
public final class PresenterSource extends Factory {
    public PresenterSource(PresenterModule module) {
        super(asList, module);
    }
}
