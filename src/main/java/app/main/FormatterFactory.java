/*
 * Each get yields a list of the two providers' current values, executor first.
 */
package app.main;

/** Builds the formatter. */
public final class FormatterFactory extends Factory {
    public FormatterFactory(ValueProvider executor, ValueProvider executorSource) {
        super(asList, executor, executorSource);
    }
}
