package app.main;

/** Form 0 builds the timer, form 1 the bundle model. */
public final class TimerBundleFactory extends Factory {
    public TimerBundleFactory(ValueProvider source, int form) {
        super(form == 1 ? BundleModel::new : asList, source);
    }
}
