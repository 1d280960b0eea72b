/*
 * Hands asList with the executor and the executor source to the Factory base.
 */
package app.main;

/** Builds the logger binding. */
public final class LoggerFactory extends Factory {
    public LoggerFactory(ValueProvider executor, ValueProvider executorSource, int form) {
        super(asList, executor, executorSource);
    }
}
