package app.main;

/** The window a screen is shown in, as the caller hands it in. */
public final class WindowInfo {
}
