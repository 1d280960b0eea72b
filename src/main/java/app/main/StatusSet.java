package app.main;

/** Gives the statuses; only the report factory reads it. */
public final class StatusSet extends Factory {
    public StatusSet(ProviderSet set) {
        super(asList, set);
    }
}
