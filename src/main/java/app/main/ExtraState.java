package app.main;

/** The extra state of the module's root, read into command and query sets. */
public final class ExtraState {
}
