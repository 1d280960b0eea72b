package common;

/** Refusals of values a caller must hand in. */
public final class Checks {
    /** Refuses a missing value with a NullPointerException. */
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
