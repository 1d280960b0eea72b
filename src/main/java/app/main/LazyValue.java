package app.main;

/** A provider that builds its value on the first call and then gives that same value. */
public final class LazyValue implements ValueProvider {
    public final ValueProvider source;
    private boolean built;
    private Object value;

    public LazyValue(ValueProvider source) {
        this.source = source;
    }

    @Override
    public final synchronized Object get() {
        if (!this.built) {
            this.value = this.source.get();
            this.built = true;
        }
        return this.value;
    }
}
