/*
 * Gives random floats from the current thread's ThreadLocalRandom, without a shared generator.
 */
package random;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomSource {
    // A random scale in [0, 1).
    public static float scale() {
        return ThreadLocalRandom.current().nextFloat();
    }
}
