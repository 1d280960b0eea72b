/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package keys;

public interface ResetListener {
    void onReset();
}
