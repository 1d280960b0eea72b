package app.main;

public final class HashTypeNames {
    private static final String[] NAMES = {"UNKNOWN_HASH", "SHA1", "SHA384", "SHA256", "SHA512", "SHA224"};

    // Names a hash number as HmacKeyProto gives it, the proto number plus 2.
    public static String toName(int hash) {
        return hash >= 2 && hash - 2 < NAMES.length ? NAMES[hash - 2] : "UNRECOGNIZED";
    }
}
