package app.main;

/** The handle of the module's services a screen is given. */
public final class ServiceHandle {
}
