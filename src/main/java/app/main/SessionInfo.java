package app.main;

/** The session a screen descriptor carries, from the app context. */
public final class SessionInfo {
}
