/*
 * Passes asList with the executor and executor-source providers to the Factory base constructor.
 */
package app.main;

/** Builds the status. */
public final class StatusFactory extends Factory {
    public StatusFactory(ValueProvider executor, ValueProvider executorSource, int form) {
        super(asList, executor, executorSource);
    }
}
