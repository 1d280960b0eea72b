package app.main;

/** Builds the push binding. */
public final class PushFactory extends Factory {
    public PushFactory(ValueProvider detail, ValueProvider editor) {
        super(asList, detail, editor);
    }
}
