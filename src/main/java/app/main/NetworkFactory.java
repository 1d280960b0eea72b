/*
 * Hands asList and the session store, app handler, dispatcher and network policy, in that order,
 * to the Factory base.
 */
package app.main;

/** Builds the network. */
public final class NetworkFactory extends Factory {
    public NetworkFactory(SessionStore store, AppHandler handler, ValueProvider dispatcher,
            NetworkPolicy policy, int form) {
        super(asList, store, handler, dispatcher, policy);
    }
}
