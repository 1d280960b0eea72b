package app.main;

/** Binds the record into the listener set. */
public final class RecordBinding extends Factory {
    public RecordBinding(ValueProvider record) {
        super(asList, record);
    }
}
