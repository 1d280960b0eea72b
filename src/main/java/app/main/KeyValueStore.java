package app.main;

/** The key-value store flagged in each screen's flag group. */
public final class KeyValueStore {
}
