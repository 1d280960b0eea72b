/*
 * Tests HmacKeyProto and its Builder against bytes written by Tink's own protobuf classes. They
 * cover parsing into a builder, freezing the built message, copying before a builder changes a
 * message it already built, field-by-field merging, skipping unknown fields, and the
 * ProtoParseException raised for malformed input. Tink serializes each test key, so the parser is
 * checked against a second writer of the same wire format.
 */
package app.main;

import static org.junit.Assert.*;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.protobuf.ByteString;
import java.util.Arrays;
import org.junit.Test;

public class MessageBuilderTest {
    // The bytes Tink writes for an HMAC key.
    static byte[] tinkKey(HashType hash, int tagSize, byte[] key) {
        return HmacKey.newBuilder().setParams(HmacParams.newBuilder().setHash(hash).setTagSize(tagSize))
                .setKeyValue(ByteString.copyFrom(key)).build().toByteArray();
    }

    /**
     * Parses the whole array into a fresh builder without building it, so a test can keep using
     * the builder.
     */
    static HmacKeyProto.Builder parsed(byte[] bytes) {
        HmacKeyProto.Builder builder = new HmacKeyProto.Builder();
        builder.parseFrom(bytes, bytes.length, ExtensionRegistry.EMPTY);
        return builder;
    }

    static ProtoParseException parseError(byte[] bytes) {
        ProtoParseException e = assertThrows(ProtoParseException.class, () -> HmacKeyProto.parseFrom(bytes, ExtensionRegistry.EMPTY));
        // The exact class is checked, so a subclass of ProtoParseException does not pass.
        assertEquals(ProtoParseException.class, e.getClass());
        return e;
    }

    @Test
    public void buildsFrozenKeyFromTinkBytes() {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 7);
        HmacKeyProto built = parsed(tinkKey(HashType.SHA256, 16, key)).build();
        assertFalse(built.isMutable());
        assertEquals(0, built.getVersion());
        // Tink's SHA256 reads back as 5 here; the hash numbers differ from Tink's, as
        // tinkHashNumbersOffsetByTwo shows.
        assertEquals(5, built.getParams().getHash());
        assertEquals(16, built.getParams().getTagSize());
        assertArrayEquals(key, built.getKeyValue().toByteArray());
        // MessageBuilder refuses a message that is still mutable.
        assertThrows(IllegalArgumentException.class,
                () -> new MessageBuilder<HmacKeyProto, HmacKeyProto.Builder>(HmacKeyProto.DEFAULT_INSTANCE.newMutableInstance()));
    }

    @Test
    public void copiesBeforeChangingBuiltMessage() {
        HmacKeyProto.Builder builder = parsed(tinkKey(HashType.SHA1, 10, new byte[] {1, 2}));
        HmacKeyProto first = builder.build();
        HmacKeyProto.Builder clone = (HmacKeyProto.Builder) builder.clone();
        // Until either builder changes, a clone builds the very message its source built.
        assertSame(first, clone.build());
        builder.mergeFrom(HmacKeyProto.DEFAULT_INSTANCE);
        // Merging the default instance changes nothing, so no copy is made and the same message
        // comes back.
        assertSame(first, builder.build());
        byte[] next = tinkKey(HashType.SHA512, 0, new byte[] {3});
        builder.parseFrom(next, next.length, ExtensionRegistry.EMPTY);
        clone.mergeFrom(builder.build());
        // Reparsing the builder after it built first must not reach into first: its hash 3 and key
        // bytes stay.
        assertEquals(3, first.getParams().getHash());
        assertArrayEquals(new byte[] {1, 2}, first.getKeyValue().toByteArray());
        HmacKeyProto merged = clone.build();
        assertNotSame(first, merged);
        // Fields merge one by one: the tag size set only in the first key stays.
        assertEquals(6, merged.getParams().getHash());
        assertEquals(10, merged.getParams().getTagSize());
        assertArrayEquals(new byte[] {3}, merged.getKeyValue().toByteArray());
    }

    @Test
    public void badBytesFailWithParseException() {
        byte[] key = tinkKey(HashType.SHA256, 16, new byte[32]);
        // Dropping the last byte cuts the key value short; a lone 0x0F is a tag with wire type 7,
        // which protobuf does not define.
        parseError(Arrays.copyOf(key, key.length - 1));
        parseError(new byte[] {0x0F});
    }

    @Test
    public void tinkHashNumbersOffsetByTwo() throws Exception {
        HashType[] hashes = {HashType.SHA1, HashType.SHA384, HashType.SHA256, HashType.SHA512, HashType.SHA224};
        for (int i = 0; i < hashes.length; i++) {
            // In this order the hashes read back as 3, 4, 5, 6 and 7.
            assertEquals(i + 3, HmacKeyProto.parseFrom(tinkKey(hashes[i], 16, new byte[16]), ExtensionRegistry.EMPTY).getParams().getHash());
        }
    }

    @Test
    public void unknownFieldsSkippedButBrokenStructureRefused() throws Exception {
        byte[] key = tinkKey(HashType.SHA256, 32, new byte[] {9});
        byte[] withUnknown = Arrays.copyOf(key, key.length + 2);
        withUnknown[key.length] = 0x48; // field 9, varint 1
        withUnknown[key.length + 1] = 1;
        // The appended unknown field is skipped, so both parses yield equal messages.
        assertEquals(HmacKeyProto.parseFrom(key, ExtensionRegistry.EMPTY), HmacKeyProto.parseFrom(withUnknown, ExtensionRegistry.EMPTY));
        // Separate parses of the same bytes give the same hash code.
        assertEquals(HmacKeyProto.parseFrom(key, ExtensionRegistry.EMPTY).hashCode(), HmacKeyProto.parseFrom(key, ExtensionRegistry.EMPTY).hashCode());
        parseError(new byte[] {0x0C}); // an end-group tag with no group open
        parseError(new byte[] {0x12, 0x02, 0x08, (byte) 0x80}); // params cut inside a varint
        parseError(new byte[] {8, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}); // varint longer than 10 bytes
    }

    @Test
    public void failedParseLeavesBuiltMessage() throws Exception {
        HmacKeyProto.Builder builder = parsed(tinkKey(HashType.SHA256, 16, new byte[] {5}));
        HmacKeyProto built = builder.build();
        // 0x1A opens field 3 with a length of 5, but only one byte follows within the 3 given, so
        // the parse fails.
        assertThrows(ProtoParseException.class, () -> builder.parseFrom(new byte[] {0x1A, 0x05, 1}, 3, ExtensionRegistry.EMPTY));
        // The message built before the failed parse still equals a fresh parse of the same key, so
        // the failure left it untouched.
        assertEquals(HmacKeyProto.parseFrom(tinkKey(HashType.SHA256, 16, new byte[] {5}), ExtensionRegistry.EMPTY), built);
    }
}
