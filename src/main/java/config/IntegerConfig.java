package config;

public final class IntegerConfig {
    // Read by getSystemLong; no setting changes it.
    public static final int value = 0;
}
