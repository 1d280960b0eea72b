package app.main;

/** The tracker of the app environment a view flag carries. */
public final class Tracker {
}
