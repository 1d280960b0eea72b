package app.main;

/** A key as a keyset stores it: its type URL, its serialized key message, output prefix and id. */
public final class KeyProto extends KeyProtoBase {
    public final String typeUrl;
    public final byte[] value;
    // The proto number of the output prefix: 1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY.
    public final int outputPrefixType;
    public final int keyId;

    public KeyProto(String typeUrl, byte[] value, int outputPrefixType, int keyId) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.keyId = keyId;
    }
}
