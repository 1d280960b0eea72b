/*
 * Keeps a message that can be edited while it is being built and is frozen once it is built, so
 * that a built message is never changed afterwards. The default instance passed in must already be
 * frozen, and every fresh message is created from it. buildPartial and build freeze the current
 * message in place and return it. ensureOwnCopy swaps a frozen message for an editable copy, and
 * mergeFrom and parseFrom both call it before they write. As a result, clone and any earlier build
 * can share one frozen message with this builder.
 */
package app.main;

import java.io.IOException;

public class MessageBuilder<MessageType extends ProtoMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends AbstractMessageBuilder<MessageType, BuilderType> {

        public final ProtoMessage defaultInstance;
        public ProtoMessage message;

        public MessageBuilder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
            if (defaultInstance.isMutable()) {
                throw new IllegalArgumentException("Default instance must be immutable.");
            }
            // The builder starts with an empty editable message, so edits made before any build
            // need no copy.
            this.message = defaultInstance.newMutableInstance();
        }

        @Override
        public final Object clone() {
            // The new builder comes from the default instance's dynamicMethod and is cast to
            // MessageBuilder, so that call must return a builder.
            MessageBuilder builder = (MessageBuilder) defaultInstance.dynamicMethod(null, 5);
            // buildPartial() freezes the current message, so this builder and the clone share one
            // immutable message. Whichever changes next copies it first.
            builder.message = buildPartial();
            return builder;
        }

        public final MessageType buildPartial() {
            // A message that is already frozen is returned as it is. Repeated buildPartial or
            // build calls therefore return the same object and do not run makeImmutable again.
            if (!message.isMutable()) {
                return (MessageType) message;
            }
            // The schema freezes the message's contents before the message itself is flagged as
            // immutable.
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            return (MessageType) message;
        }

        public final MessageType build() {
            MessageType built = buildPartial();
            // Even when this check throws, the message has already been frozen by buildPartial, so
            // the next edit makes a copy of it.
            if (!built.isInitialized()) {
                throw new MissingFieldsException();
            }
            return built;
        }

        // Replaces an immutable message with a mutable copy before it is changed.
        public final void ensureOwnCopy() {
            if (!message.isMutable()) {
                ProtoMessage copy = defaultInstance.newMutableInstance();
                SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, message);
                message = copy;
            }
        }

        public final void mergeFrom(ProtoMessage other) {
            // Merging an object equal to the default instance is skipped completely, so no copy is
            // made and the message stays as it was.
            if (!defaultInstance.equals(other)) {
                ensureOwnCopy();
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).mergeFrom(message, other);
            }
        }

        /**
         * Merges the first length bytes of input, starting at offset 0, into this builder's own
         * copy of the message. A read past the end becomes a truncated-message error, and any
         * other throwable leaves without a throws clause.
         */
        public final void parseFrom(byte[] input, int length, ExtensionLookup extensionRegistry) {
            try {
                ensureOwnCopy();
                try {
                    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).mergeFrom(message, input, 0, length, new DecoderState(extensionRegistry));
                } catch (ProtoParseException e) {
                    // A parse error is rethrown unchanged, so the caller sees the decoder's own
                    // exception and not a wrapped one.
                    throw e;
                } catch (IndexOutOfBoundsException e) {
                    throw ProtoParseException.truncatedMessage();
                } catch (IOException e) {
                    throw new RuntimeException("Reading from byte array should not throw IOException.", e);
                }
            } catch (Throwable thrown) {
                // Every throwable from above is rethrown as it is. Checked exceptions therefore
                // leave this method even though it declares none.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the throwable itself is thrown. The
            // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
            throw (T) thrown;
        }
}
