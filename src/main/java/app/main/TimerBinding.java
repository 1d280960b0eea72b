package app.main;

/** Binds the timer into the bundle set. */
public final class TimerBinding extends Factory {
    public TimerBinding(ValueProvider timer, int form) {
        super(asList, timer);
    }
}
