/*
 * Hands asList with the executor and executor source to the Factory base.
 */
package app.main;

/** Builds the schedule. */
public final class ScheduleFactory extends Factory {
    public ScheduleFactory(ValueProvider executor, ValueProvider executorSource, int form) {
        super(asList, executor, executorSource);
    }
}
