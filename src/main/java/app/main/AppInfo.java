package app.main;

/** The app's information, taken by the factories that describe the app. */
public final class AppInfo {
}
