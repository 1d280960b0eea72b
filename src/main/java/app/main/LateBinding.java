package app.main;

/**
 * A provider created before the one it forwards to: the delegate is set once, after it exists, so
 * that what the delegate is built from can already hold this binding.
 */
public final class LateBinding implements ValueProvider {
    public ValueProvider delegate;

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
