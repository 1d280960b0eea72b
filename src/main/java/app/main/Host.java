package app.main;

/** The host of the module's platform a view flag carries. */
public final class Host {
}
