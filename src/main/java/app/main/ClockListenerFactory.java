package app.main;

/** Form 1 builds the clock, form 2 the listener hub. */
public final class ClockListenerFactory extends Factory {
    public ClockListenerFactory(ValueProvider source, int form) {
        super(form == 2 ? ListenerHub::new : asList, source);
    }
}
