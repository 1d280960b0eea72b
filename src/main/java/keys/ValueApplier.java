/*
 * One method that takes a registry passed as a plain Object and returns nothing.
 */
package keys;

public interface ValueApplier {
    void applyTo(Object registry);
}
