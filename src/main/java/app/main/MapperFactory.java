/*
 * Hands asList with the executor and its source to the Factory base constructor.
 */
package app.main;

/** Builds the mapper. */
public final class MapperFactory extends Factory {
    public MapperFactory(ValueProvider executor, ValueProvider executorSource) {
        super(asList, executor, executorSource);
    }
}
