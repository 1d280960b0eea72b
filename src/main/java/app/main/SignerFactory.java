/*
 * Passes asList with the context and key providers to the Factory base constructor.
 */
package app.main;

/** Builds the signer. */
public final class SignerFactory extends Factory {
    public SignerFactory(ValueProvider context, ValueProvider key) {
        super(asList, context, key);
    }
}
