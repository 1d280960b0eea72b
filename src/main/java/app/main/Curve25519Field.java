package app.main;

import java.util.Arrays;

/**
 * Arithmetic mod p = 2^255 - 19 on 10 signed limbs of alternately 26 and 25 bits (25.5 on
 * average): limb i holds bits from ceil(25.5 * i). Sums and differences are left unreduced.
 */
public final class Curve25519Field {
    // Byte where limb i starts and the shift within those 4 bytes: 26 * 1 = 3 * 8 + 2, and so on.
    public static final int[] EXPAND_START = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    public static final int[] EXPAND_SHIFT = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    // Even limbs keep 26 bits, odd limbs 25.
    public static final long[] MASK = {0x3FFFFFF, 0x1FFFFFF};

    public static void sum(long[] output, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            output[i] = a[i] + b[i];
        }
    }

    public static void sub(long[] output, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            output[i] = a[i] - b[i];
        }
    }

    // Schoolbook product into 19 coefficients. Two odd limbs each sit half a bit above their
    // nominal 25.5 * i, so their product counts twice.
    public static void product(long[] output, long[] a, long[] b) {
        long[] t = new long[19];
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                t[i + j] += a[i] * b[j] * ((i & j & 1) + 1);
            }
        }
        System.arraycopy(t, 0, output, 0, 19);
    }

    // Folds coefficients 10..18 into 0..8: limb 10 + i weighs 2^255 times limb i, and 2^255 is 19 mod p.
    public static void reduceSize(long[] output) {
        for (int i = 8; i >= 0; i--) {
            output[i] += output[i + 10] * 19;
        }
    }

    // Carries every limb into its 26 or 25 bits; the carry out of limb 9 comes back times 19.
    public static void reduceCoefficients(long[] output) {
        // The carry is taken first: output[0] += 19 * carry(...) would add back limb 0's old value.
        long top = carry(output, 0);
        output[0] += 19 * top;
        long over = output[0] >> 26;
        output[0] -= over << 26;
        output[1] += over;
    }

    public static void square(long[] output, long[] a) {
        mult(output, a, a);
    }

    // Reduced product; output may be one of the inputs.
    public static void mult(long[] output, long[] a, long[] b) {
        long[] t = new long[19];
        product(t, a, b);
        reduceSize(t);
        reduceCoefficients(t);
        System.arraycopy(t, 0, output, 0, 10);
    }

    // The unique value below p, as 32 little-endian bytes.
    public static byte[] contract(long[] input) {
        long[] t = Arrays.copyOf(input, 10);
        // Three passes bring any reduced input into [0, 2^255).
        for (int pass = 0; pass < 3; pass++) {
            long top = carry(t, 0);
            t[0] += 19 * top;
        }
        // t + 19 carries out of bit 255 exactly when t >= p; what is left is then t - p.
        long[] u = Arrays.copyOf(t, 10);
        if (carry(u, 19) != 0) {
            t = u;
        }
        byte[] out = new byte[32];
        for (int j = 0; j < 10; j++) {
            long v = t[j] << EXPAND_SHIFT[j];
            for (int b = 0; b < 4; b++) {
                out[EXPAND_START[j] + b] |= (byte) (v >> 8 * b);
            }
        }
        return out;
    }

    // Adds c to limb 0 and carries upward, leaving limbs 0..9 non-negative and within their
    // widths; returns the carry out of limb 9.
    private static long carry(long[] t, long c) {
        for (int i = 0; i < 10; i++) {
            int width = 26 - (i & 1);
            t[i] += c;
            c = t[i] >> width;
            t[i] -= c << width;
        }
        return c;
    }
}
