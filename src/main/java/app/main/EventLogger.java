package app.main;

/** The module's logger a screen spec carries. */
public final class EventLogger {
}
