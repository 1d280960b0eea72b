/*
 * Hands asList, the lifecycle holder and the presenter source to the Factory base.
 */
package app.main;

/** Builds the lifecycle binding. */
public final class LifecycleBindingFactory extends Factory {
    public LifecycleBindingFactory(LifecycleHolder holder, PresenterSource presenters, int form) {
        super(asList, holder, presenters);
    }
}
