package app.main;

/** Builds the sync helper. */
public final class SyncHelperFactory extends Factory {
    public SyncHelperFactory(ProviderSet set, int form) {
        super(asList, set);
    }
}
