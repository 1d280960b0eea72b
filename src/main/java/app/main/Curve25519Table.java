package app.main;

import app.crypto.CryptoUtils;

public final class Curve25519Table {
    // u-coordinates of small order (top bit clear), which would give a shared secret the peer
    // controls: 0, 1, the two points of order 8, and p - 1, p, p + 1.
    public static final byte[][] BANNED_PUBLIC_KEYS = {
            CryptoUtils.fromHexString("0000000000000000000000000000000000000000000000000000000000000000"),
            CryptoUtils.fromHexString("0100000000000000000000000000000000000000000000000000000000000000"),
            CryptoUtils.fromHexString("e0eb7a7c3b41b8ae1656e3faf19fc46ada098deb9c32b1fd866205165f49b800"),
            CryptoUtils.fromHexString("5f9c95bca3508c24b1d0b1559c83ef5b04445cc4581c8e86d8224eddd09f1157"),
            CryptoUtils.fromHexString("ecffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
            CryptoUtils.fromHexString("edffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
            CryptoUtils.fromHexString("eeffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f")};

    // Swaps the 10 limbs of a and b when swap is 1 and leaves them when it is 0, without a branch.
    public static void swapConditional(long[] a, long[] b, int swap) {
        long mask = -swap;
        for (int i = 0; i < 10; i++) {
            long x = (a[i] ^ b[i]) & mask;
            a[i] ^= x;
            b[i] ^= x;
        }
    }
}
