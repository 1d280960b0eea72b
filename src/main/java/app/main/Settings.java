package app.main;

/** The settings a screen descriptor carries, from the module's settings provider. */
public final class Settings {
}
