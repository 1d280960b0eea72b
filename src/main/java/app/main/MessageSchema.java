package app.main;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Runs the wire format's tag loop and leaves each field to the message.
 */
public final class MessageSchema {
    public final void makeImmutable(ProtoMessage message) {
        message.makeFieldsImmutable();
    }

    public final void mergeFrom(ProtoMessage message, ProtoMessage other) {
        message.mergeFields(other);
    }

    public final void mergeFrom(ProtoMessage message, byte[] input, int offset, int length, DecoderState state) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(input, offset, length);
        try {
            int tag;
            // Fields the message does not know are skipped. Tag 0 is the end of the input; an
            // end-group tag also stops the loop and is then refused by checkLastTagWas.
            while ((tag = in.readTag()) != 0 && (message.mergeField(tag, in, state) || in.skipField(tag))) {
            }
            in.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            // The wire decoder's own parse error becomes this runtime's.
            throw new ProtoParseException(e.getMessage());
        }
    }
}
