package app.main;

/** The app's handler, taken by the network, context, key and scope bindings. */
public final class AppHandler {
}
