package keydata;

/** Serialized key material, read like any other byte source. */
public final class KeyData extends ByteSource {
    public KeyData(byte[] bytes) {
        super(bytes);
    }
}
