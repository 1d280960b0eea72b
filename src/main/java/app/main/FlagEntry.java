package app.main;

/** One entry of a flag set: a value and the thread policy it runs under. */
public final class FlagEntry {
    public final Object value;
    public final ThreadPolicy policy;

    public FlagEntry(Object value, ThreadPolicy policy) {
        this.value = value;
        this.policy = policy;
    }
}
