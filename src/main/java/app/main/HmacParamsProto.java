package app.main;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * The params message of an HMAC key: hash is field 1 and tag_size field 2, as in
 * google.crypto.tink.HmacParams.
 */
public final class HmacParamsProto extends ProtoMessage<HmacParamsProto, HmacParamsProto.Builder> {
    public static final HmacParamsProto DEFAULT_INSTANCE = new HmacParamsProto();

    static {
        DEFAULT_INSTANCE.markImmutable();
    }

    private int hash;
    private int tagSize;

    // The wire number is offset by 2 (SHA1 is 1 on the wire and 3 here), the numbering that
    // CryptoUtils.parseKey and HashTypeNames read.
    public final int getHash() {
        return hash + 2;
    }

    public final int getTagSize() {
        return tagSize;
    }

    @Override
    public final Object dynamicMethod(Object argument, int method) {
        if (method == 5) {
            return new Builder();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final HmacParamsProto newMutableInstance() {
        return new HmacParamsProto();
    }

    @Override
    final boolean mergeField(int tag, CodedInputStream in, DecoderState state) throws IOException {
        // A tag is the field number shifted left by 3 plus the wire type, 0 for a varint.
        switch (tag) {
            case 8:
                hash = in.readEnum();
                return true;
            case 16:
                tagSize = in.readUInt32();
                return true;
            default:
                return false;
        }
    }

    @Override
    final void mergeFields(HmacParamsProto other) {
        // Proto3 leaves a field at 0 unset, so only non-zero fields overwrite.
        if (other.hash != 0) {
            hash = other.hash;
        }
        if (other.tagSize != 0) {
            tagSize = other.tagSize;
        }
    }

    @Override
    final void makeFieldsImmutable() {
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof HmacParamsProto && hash == ((HmacParamsProto) other).hash && tagSize == ((HmacParamsProto) other).tagSize;
    }

    @Override
    public final int hashCode() {
        return 31 * hash + tagSize;
    }

    public static final class Builder extends MessageBuilder<HmacParamsProto, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
