/*
 * Passes asList with the executor and executor-source providers to the Factory base constructor.
 */
package app.main;

/** Builds the upload. */
public final class UploadFactory extends Factory {
    public UploadFactory(ValueProvider executor, ValueProvider executorSource, int form) {
        super(asList, executor, executorSource);
    }
}
