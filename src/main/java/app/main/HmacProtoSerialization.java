package app.main;

public final class HmacProtoSerialization {
    // The registry entry that HMAC key parsing is filed under.
    public static final ProtoRegistryType REGISTRY_TYPE = new ProtoRegistryType();
}
