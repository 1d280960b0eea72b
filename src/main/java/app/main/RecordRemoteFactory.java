package app.main;

/** Form 1 builds the record, form 0 the remote. */
public final class RecordRemoteFactory extends Factory {
    public RecordRemoteFactory(Object first, ValueProvider source, int form) {
        super(asList, first, source);
    }
}
