package convert;

public final class OutputPrefixConverter {
    private static final String[] NAMES = {"UNKNOWN_PREFIX", "TINK", "LEGACY", "RAW", "CRUNCHY"};

    // The case parseKey switches on: the proto number of a known prefix (1 to 4), else 0.
    public static int toNumber(int outputPrefixType) {
        return outputPrefixType >= 1 && outputPrefixType <= 4 ? outputPrefixType : 0;
    }

    // Names an output prefix number for an error message.
    public static String toName(int outputPrefixType) {
        return outputPrefixType >= 0 && outputPrefixType < NAMES.length ? NAMES[outputPrefixType] : "UNRECOGNIZED";
    }
}
