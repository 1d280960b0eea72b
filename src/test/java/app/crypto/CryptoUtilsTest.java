/*
 * Unit tests for CryptoUtils. They cover X25519 key agreement checked against the JDK's XDH
 * provider, parsing of Tink HMAC keys from their serialized form and refusal of bad ones, and hex
 * conversion. They also cover bounded reads of system properties, fixed-point and unsigned buffer
 * reads, the key wrappers, and small helpers for enum lookup, registry events and null-aware
 * equality. Tink itself generates the keys that parseKey is fed, so each result is compared with
 * Tink's own view of the same key.
 */
package app.crypto;

import static org.junit.Assert.*;

import app.main.KeyProto;
import app.main.ProtoRegistry;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.HmacParameters.HashType;
import com.google.crypto.tink.mac.HmacParameters.Variant;
import com.google.crypto.tink.mac.MacConfig;
import com.google.crypto.tink.proto.Keyset;
import enums.ValueEnum;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.*;
import java.security.spec.*;
import java.util.Arrays;
import javax.crypto.KeyAgreement;
import keydata.KeyData;
import org.junit.Test;
import params.SecretKeyParams;
import result.KeyResult;

public class CryptoUtilsTest {
    /**
     * Type URL Tink gives HMAC keys; parseKeyRefusesWrongKeys builds valid keys with it and
     * appends a character to get a wrong one.
     */
    static final String URL = "type.googleapis.com/google.crypto.tink.HmacKey";

    static byte[] hex(String s) {
        return CryptoUtils.fromHexString(s);
    }

    /**
     * Reference X25519 from the JDK. The public key arrives as 32 little-endian bytes but
     * BigInteger reads big-endian, so the bytes are reversed first, and sign 1 keeps the value
     * non-negative even when the top byte has its high bit set. The private bytes go to
     * XECPrivateKeySpec unchanged, since that spec takes the scalar in its own little-endian
     * encoding.
     */
    static byte[] jdkX25519(byte[] priv, byte[] pub) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("XDH");
        byte[] u = new byte[32];
        for (int i = 0; i < 32; i++) u[i] = pub[31 - i];
        KeyAgreement agreement = KeyAgreement.getInstance("XDH");
        agreement.init(factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, priv)));
        agreement.doPhase(factory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, u))), true);
        return agreement.generateSecret();
    }

    @Test
    public void x25519AgreesWithJdkAndRfc7748() throws Exception {
        // Two fresh private keys must reach the same shared secret from either side, and that
        // secret must equal the JDK's.
        byte[] a = CryptoUtils.generatePrivateKey(), b = CryptoUtils.generatePrivateKey();
        byte[] shared = CryptoUtils.scalarMult(a, CryptoUtils.computePublicKey(b));
        assertArrayEquals(shared, CryptoUtils.scalarMult(b, CryptoUtils.computePublicKey(a)));
        assertArrayEquals(jdkX25519(a, CryptoUtils.computePublicKey(b)), shared);
        // RFC 7748, section 5.2, first vector.
        assertEquals("c3da55379de9c6908e94ea4df28d084f32eccf03491c71f754b4075577a28552", CryptoUtils.toHexString(CryptoUtils.scalarMult(
                hex("a546e36bf0527c9d3b16154b82465edd62144c0ac1fc5a18506a2244ba449ac4"),
                hex("e6db6867583030db3594c1a424b15f7c726624ec26b3353b10a903a6d0ab1c4c"))));
    }

    @Test
    public void x25519MatchesJdkOnAnyInputAndRefusesBadKeys() throws Exception {
        byte[] a = CryptoUtils.generatePrivateKey();
        // Fifty rounds: the first 17 overwrite u with a fixed value whose first byte runs from
        // 0xEF to 0xFF, and the other 33 keep the random one. Every result must match the JDK byte
        // for byte.
        for (int n = 0; n < 50; n++) {
            // Random u (on the curve or its twist), and p + 2 .. p + 18.
            byte[] u = app.main.SecureRandomBytes.randBytes(32);
            // Clearing bit 7 of the last byte, the most significant in little-endian order, keeps
            // the random u below 2^255.
            u[31] &= 0x7F;
            if (n < 17) u = hex(String.format("%02x", 0xEF + n) + "ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f");
            assertArrayEquals(jdkX25519(a, u), CryptoUtils.scalarMult(a, u));
        }
        // Wrong lengths, 0, p + 1 with the top bit set, and a point of order 8.
        for (byte[][] keys : new byte[][][] {{new byte[31], new byte[32]}, {a, new byte[33]}, {a, new byte[32]},
                {a, hex("eeffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff")},
                {a, hex("5f9c95bca3508c24b1d0b1559c83ef5b04445cc4581c8e86d8224eddd09f1157")}}) {
            // Each pair is private key then public key, and every one must be refused with
            // InvalidKeyException rather than give a result; the first pair has a 31-byte private
            // key.
            assertThrows(InvalidKeyException.class, () -> CryptoUtils.scalarMult(keys[0], keys[1]));
        }
        // computePublicKey checks its input length too: 33 bytes is refused.
        assertThrows(InvalidKeyException.class, () -> CryptoUtils.computePublicKey(new byte[33]));
    }

    @Test
    public void parseKeyReadsTinkHmacKeys() throws Exception {
        // Tink's HMAC key manager must be registered before KeysetHandle.generateNew can make HMAC
        // keys.
        MacConfig.register();
        HashType[] hashes = {HashType.SHA1, HashType.SHA224, HashType.SHA256, HashType.SHA384, HashType.SHA512};
        Variant[] variants = {Variant.TINK, Variant.LEGACY, Variant.NO_PREFIX, Variant.CRUNCHY, Variant.TINK};
        // Each round pairs hash i with variant i, key size 16 + i and tag size 10 + i; for i = 2
        // that is SHA256, NO_PREFIX, 18 and 12. TINK comes up twice, in the first and last rounds.
        for (int i = 0; i < 5; i++) {
            KeysetHandle handle = KeysetHandle.generateNew(HmacParameters.builder().setKeySizeBytes(16 + i)
                    .setTagSizeBytes(10 + i).setHashType(hashes[i]).setVariant(variants[i]).build());
            Keyset.Key key = CleartextKeysetHandle.getKeyset(handle).getKey(0);
            // The KeyProto is filled from the raw keyset entry exactly as stored: type URL,
            // serialized key message, output prefix number and key id.
            KeyResult result = CryptoUtils.INSTANCE.parseKey(new KeyProto(key.getKeyData().getTypeUrl(),
                    key.getKeyData().getValue().toByteArray(), key.getOutputPrefixTypeValue(), key.getKeyId()));
            HmacKey tink = (HmacKey) handle.getAt(0).getKey();
            // Comparing Tink's names with the parsed enum names requires the app's hash and
            // variant constants to be spelled as Tink's are.
            assertEquals(hashes[i].toString(), result.params.hashType.name());
            assertEquals(variants[i].toString(), result.params.variant.name());
            assertArrayEquals(new int[] {10 + i, 16 + i}, new int[] {result.params.tagSize, result.params.keySize});
            // ByteBuffer equality compares the remaining bytes, so the parsed buffer's remaining
            // content must equal Tink's secret exactly.
            assertEquals(ByteBuffer.wrap(tink.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get())), result.keyBytes);
            assertEquals(key.getKeyId(), result.keyId);
        }
    }

    /**
     * Builds a serialized HMAC key with the given version, hash number and prefix number, tag size
     * 16, no key bytes and key id 7. Version 0, hash 3 and prefix 1 form the base that each case
     * below alters in one place.
     */
    static KeyProto key(String url, int version, int hash, int prefix) {
        byte[] value = com.google.crypto.tink.proto.HmacKey.newBuilder().setVersion(version).setParams(
                com.google.crypto.tink.proto.HmacParams.newBuilder().setHashValue(hash).setTagSize(16)).build().toByteArray();
        return new KeyProto(url, value, prefix, 7);
    }

    @Test
    public void parseKeyRefusesWrongKeys() throws Exception {
        // A wrong type URL is refused with IllegalArgumentException, not the
        // GeneralSecurityException the other cases get.
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.INSTANCE.parseKey(key(URL + "x", 0, 3, 1)));
        // Each row is version, hash number, prefix number, and the message at the same index is
        // what the error must contain. For example, hash 0 gives HashType: UNKNOWN_HASH, and hash
        // 9, a number the enum lacks, gives HashType: UNRECOGNIZED.
        int[][] cases = {{1, 3, 1}, {0, 0, 1}, {0, 9, 1}, {0, 3, 0}, {0, 3, 5}};
        String[] messages = {"Only version 0", "HashType: UNKNOWN_HASH", "HashType: UNRECOGNIZED", "Type: UNKNOWN_PREFIX", "Type: UNRECOGNIZED"};
        for (int i = 0; i < 5; i++) {
            KeyProto bad = key(URL, cases[i][0], cases[i][1], cases[i][2]);
            assertTrue(assertThrows(GeneralSecurityException.class, () -> CryptoUtils.INSTANCE.parseKey(bad)).getMessage().contains(messages[i]));
        }
        // Keeping only the first 3 bytes of a valid key message makes it unparsable, which must
        // surface as exactly this message.
        KeyProto cut = new KeyProto(URL, Arrays.copyOf(key(URL, 0, 3, 1).value, 3), 1, 7);
        assertEquals("Parsing HmacKey failed", assertThrows(GeneralSecurityException.class, () -> CryptoUtils.INSTANCE.parseKey(cut)).getMessage());
    }

    @Test
    public void hexBothWays() {
        // Output is lowercase with two digits per byte, so 0x0A keeps its leading zero; input may
        // mix cases, and an odd digit count is refused.
        assertEquals("0aff", CryptoUtils.toHexString(new byte[] {0x0A, (byte) 0xFF}));
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF}, CryptoUtils.fromHexString("0aFF"));
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.fromHexString("0af"));
    }

    /**
     * Sets the property and reads it with default 5 within min..max. It clears the property in
     * finally, so a failing read cannot leave it set for later tests.
     */
    static long property(String value, long min, long max) {
        System.setProperty("cryptoutils.test", value);
        try {
            return CryptoUtils.getSystemLong("cryptoutils.test", 5, min, max);
        } finally {
            System.clearProperty("cryptoutils.test");
        }
    }

    @Test
    public void systemPropertiesDefaultAndParse() {
        // An unset property returns the default untouched, even though 5 lies outside 10..20.
        assertEquals(5, CryptoUtils.getSystemLong("cryptoutils.unset", 5, 10, 20));
        assertEquals(-42, property("-42", -50, 0));
    }

    @Test
    public void systemPropertiesRefuseAndWiden() {
        // Both ends of the long range parse, and a leading plus sign is accepted.
        assertEquals(Long.MIN_VALUE, property("-9223372036854775808", Long.MIN_VALUE, 0));
        assertEquals(Long.MAX_VALUE, property("+9223372036854775807", 0, Long.MAX_VALUE));
        // Each is refused with IllegalStateException: empty, a lone sign, a trailing letter, one
        // past Long.MAX_VALUE, one below Long.MIN_VALUE, and 11, which parses but exceeds the
        // maximum of 10.
        for (String bad : new String[] {"", "-", "+", "4x", "9223372036854775808", "-9223372036854775809", "11"}) {
            assertThrows(IllegalStateException.class, () -> property(bad, 0, 10));
        }
        System.setProperty("cryptoutils.test", "1");
        // The last argument changes what passes besides the 5..9 bounds: with 0x4 the value 1 is
        // accepted, with 0x8 Integer.MAX_VALUE is, and with 0x4 again Integer.MAX_VALUE is
        // refused.
        assertEquals(1, CryptoUtils.getSystemInt("cryptoutils.test", 0, 5, 9, 0x4));
        System.setProperty("cryptoutils.test", "2147483647");
        assertEquals(Integer.MAX_VALUE, CryptoUtils.getSystemInt("cryptoutils.test", 0, 5, 9, 0x8));
        assertThrows(IllegalStateException.class, () -> CryptoUtils.getSystemInt("cryptoutils.test", 0, 5, 9, 0x4));
        System.clearProperty("cryptoutils.test");
    }

    @Test
    public void buffersReadFixedAndUnsigned() {
        ByteBuffer buffer = ByteBuffer.wrap(hex("40000000c000000000018000ffff0000ffffffff000000010000000280000000"));
        // The first five reads run little-endian and the 64-bit read big-endian on one buffer, so
        // each read must follow the order set at the time it runs.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(1.0, CryptoUtils.readFixed30(buffer), 0);
        assertEquals(-1.0, CryptoUtils.readFixed30(buffer), 0);
        assertEquals(1.5, CryptoUtils.readFixed16(buffer), 0);
        assertEquals(-1.0, CryptoUtils.readFixed16(buffer), 0);
        assertEquals(4294967295L, CryptoUtils.readUInt32(buffer));
        buffer.order(ByteOrder.BIG_ENDIAN);
        assertEquals(4294967298L, CryptoUtils.readUInt64(buffer));
        // With fewer than eight bytes left, the 64-bit read must fail; the position is then
        // checked against 32, the buffer's length.
        assertThrows(RuntimeException.class, () -> CryptoUtils.readUInt64(buffer));
        assertEquals(32, buffer.position());
    }

    @Test
    public void wrappersCarryWhatParseRead() throws Exception {
        byte[] bytes = hex("000102030405060708090a0b0c0d0e0f1011");
        SecretKeyParams params = new SecretKeyParams(16);
        // Only the first 16 of the 18 bytes reach the AEAD primitive, the size that
        // SecretKeyParams(16) gives.
        assertArrayEquals(Arrays.copyOf(bytes, 16), CryptoUtils.newAeadWrapper(new KeyData(bytes), params).primitive.keyBytes);
        assertEquals(1.0F, CryptoUtils.newHybridWrapper(new KeyData(bytes), params).primitive.scale, 0);
        factory.PrimitiveFactory signature = CryptoUtils.newSignatureWrapper(new KeyData(bytes), params).primitive;
        // The signature primitive sets its flag and a scale below 1, while the hybrid one keeps
        // scale 1.
        assertTrue(signature.flag && signature.scale < 1.0F);
        // The boolean passed to newStreamingWrapper decides the primitive: true gives one with the
        // flag cleared, false one with scale 1.
        assertFalse(CryptoUtils.newStreamingWrapper(new KeyData(bytes), params, true).primitive.flag);
        assertEquals(1.0F, CryptoUtils.newStreamingWrapper(new KeyData(bytes), params, false).primitive.scale, 0);
        KeyData tooShort = new KeyData(new byte[15]);
        // Fifteen bytes, one short of the 16 the params ask for, are refused.
        assertThrows(GeneralSecurityException.class, () -> CryptoUtils.newAeadWrapper(tooShort, params));
    }

    @Test
    public void valueLookupEventAndEquals() {
        // fromValue maps a number back to its constant and returns null, not an exception, for a
        // number no constant has.
        assertSame(ValueEnum.DEFAULT, CryptoUtils.fromValue(ValueEnum.DEFAULT.value));
        assertNull(CryptoUtils.fromValue(ValueEnum.DEFAULT.value + 1));
        ProtoRegistry registry = new ProtoRegistry();
        CryptoUtils.INSTANCE.applyTo(registry);
        // applyTo must leave an event of type 11 first in the registry.
        assertEquals(11, registry.events.get(0).type);
        // Two distinct String objects with the same text count as equal, so equalsNullable
        // compares contents rather than identity. Two nulls are equal; a null and a value are not.
        assertTrue(CryptoUtils.equalsNullable(null, null) && CryptoUtils.equalsNullable(new String("a"), "a"));
        assertFalse(CryptoUtils.equalsNullable(null, "a") || CryptoUtils.equalsNullable("a", "b"));
    }
}
