/*
 * Passes asList with the network and clock providers and the token policy to the Factory base.
 */
package app.main;

/** Builds the token. */
public final class TokenFactory extends Factory {
    public TokenFactory(ValueProvider network, ValueProvider clock, TokenPolicy policy, int form) {
        super(asList, network, clock, policy);
    }
}
