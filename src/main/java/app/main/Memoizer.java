package app.main;

/** Wraps a provider so that its value is built once, on the first call, and then given again. */
public final class Memoizer {
    /** The memoized provider a component keeps in a field. */
    public static ValueProvider of(ValueProvider source) {
        return new LazyValue(source);
    }

    /** The same, handed on as a lazy value that builds nothing until it is first asked. */
    public static LazyValue lazy(ValueProvider source) {
        return new LazyValue(source);
    }
}
