package app.main;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * A message is mutable from its creation until markImmutable() freezes it. Default instances
 * are frozen once and shared.
 */
public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B extends MessageBuilder<M, B>> {
    private boolean mutable = true;

    public final boolean isMutable() {
        return mutable;
    }

    public final void markImmutable() {
        mutable = false;
    }

    // These messages follow proto3, which has no required fields, so every message is complete.
    public final boolean isInitialized() {
        return true;
    }

    // Method 5 gives a new builder over the default instance, as MessageBuilder.clone() asks.
    public abstract Object dynamicMethod(Object argument, int method);

    public abstract M newMutableInstance();

    // Reads the field of this tag and returns true, or returns false for a field it does not know.
    abstract boolean mergeField(int tag, CodedInputStream in, DecoderState state) throws IOException;

    // Copies the fields that other has set, as the wire format merges them.
    abstract void mergeFields(M other);

    // Freezes the messages held in fields.
    abstract void makeFieldsImmutable();
}
