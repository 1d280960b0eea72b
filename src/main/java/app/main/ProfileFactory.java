/*
 * Hands Profile::new and the five providers, clock first and source last, to the Factory base.
 */
package app.main;

/** Builds the profile. */
public final class ProfileFactory extends Factory {
    public ProfileFactory(ValueProvider clock, ValueProvider auth, ValueProvider executor,
            ValueProvider token, ValueProvider source) {
        super(Profile::new, clock, auth, executor, token, source);
    }
}
