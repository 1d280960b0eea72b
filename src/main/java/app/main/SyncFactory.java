package app.main;

/** Builds the sync bindings, a group of the view-model set. */
public final class SyncFactory extends Factory {
    public SyncFactory(ValueProvider profile, TaskRunner runner, ValueProvider dispatcher,
            int form) {
        super(asList, profile, runner, dispatcher);
    }
}
