package app.main;

/** The policy the network factory is given; SharedBindings holds the one in use. */
public final class NetworkPolicy {
}
