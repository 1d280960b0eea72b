package app.main;

/** Names one key type's serialization in a registry. */
public final class ProtoRegistryType {
}
