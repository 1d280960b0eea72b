/*
 * Passes asList with the detail and editor providers to the Factory base constructor.
 */
package app.main;

/** Builds the validator. */
public final class ValidatorFactory extends Factory {
    public ValidatorFactory(ValueProvider detail, ValueProvider editor) {
        super(asList, detail, editor);
    }
}
