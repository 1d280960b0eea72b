package app.main;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * A serialized HMAC key: version is field 1, params field 2 and key_value field 3, as in
 * google.crypto.tink.HmacKey, so the bytes of a key that Tink wrote parse here.
 */
public final class HmacKeyProto extends ProtoMessage<HmacKeyProto, HmacKeyProto.Builder> {
    public static final HmacKeyProto DEFAULT_INSTANCE = new HmacKeyProto();

    static {
        DEFAULT_INSTANCE.markImmutable();
    }

    private int version;
    // A params message, once held here, is never changed: a merge puts a new one in its place,
    // so a frozen key and its mutable copy can share it.
    private HmacParamsProto params = HmacParamsProto.DEFAULT_INSTANCE;
    private ByteString keyValue = ByteString.EMPTY;

    public static HmacKeyProto parseFrom(byte[] value, ExtensionRegistry extensionRegistry) throws ProtoParseException {
        Builder builder = new Builder();
        builder.parseFrom(value, value.length, extensionRegistry);
        return builder.build();
    }

    public final int getVersion() {
        return version;
    }

    public final HmacParamsProto getParams() {
        return params;
    }

    public final ByteString getKeyValue() {
        return keyValue;
    }

    @Override
    public final Object dynamicMethod(Object argument, int method) {
        if (method == 5) {
            return new Builder();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final HmacKeyProto newMutableInstance() {
        return new HmacKeyProto();
    }

    @Override
    final boolean mergeField(int tag, CodedInputStream in, DecoderState state) throws IOException {
        // A tag is the field number shifted left by 3 plus the wire type: 0 for a varint, 2 for
        // length-delimited bytes.
        switch (tag) {
            case 8:
                version = in.readUInt32();
                return true;
            case 18:
                // A repeated params field merges into the one read before.
                HmacParamsProto merged = copyOfParams();
                byte[] bytes = in.readByteArray();
                SchemaRegistry.INSTANCE.schemaFor(HmacParamsProto.class).mergeFrom(merged, bytes, 0, bytes.length, state);
                params = merged;
                return true;
            case 26:
                keyValue = in.readBytes();
                return true;
            default:
                return false;
        }
    }

    @Override
    final void mergeFields(HmacKeyProto other) {
        // Proto3 leaves a field at 0, empty or default unset, so only the others overwrite.
        if (other.version != 0) {
            version = other.version;
        }
        if (other.params != HmacParamsProto.DEFAULT_INSTANCE) {
            HmacParamsProto merged = copyOfParams();
            merged.mergeFields(other.params);
            params = merged;
        }
        if (!other.keyValue.isEmpty()) {
            keyValue = other.keyValue;
        }
    }

    private HmacParamsProto copyOfParams() {
        HmacParamsProto copy = params.newMutableInstance();
        copy.mergeFields(params);
        return copy;
    }

    @Override
    final void makeFieldsImmutable() {
        params.markImmutable();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof HmacKeyProto)) {
            return false;
        }
        HmacKeyProto key = (HmacKeyProto) other;
        return version == key.version && params.equals(key.params) && keyValue.equals(key.keyValue);
    }

    @Override
    public final int hashCode() {
        return (31 * version + params.hashCode()) * 31 + keyValue.hashCode();
    }

    public static final class Builder extends MessageBuilder<HmacKeyProto, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
