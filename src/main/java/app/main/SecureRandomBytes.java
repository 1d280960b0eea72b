/*
 * Gives arrays of random bytes drawn from one SecureRandom shared by every call.
 */
package app.main;

import java.security.SecureRandom;

public final class SecureRandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] randBytes(int size) {
        // A size of 0 gives an empty array; a negative size throws NegativeArraySizeException.
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
