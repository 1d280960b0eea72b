package app.main;

// What a tag starts with: a 5-byte prefix with the key id (TINK, LEGACY, CRUNCHY) or nothing.
public enum OutputPrefix {
    TINK, LEGACY, NO_PREFIX, CRUNCHY
}
