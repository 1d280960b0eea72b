/*
 * Collects static helpers for X25519 key agreement, HMAC key parsing, hex and fixed-point
 * decoding, and reading bounded numeric system properties, plus card padding logic. It also serves
 * as a key parser, value applier and reset listener through its interfaces. computePublicKey feeds
 * a fixed base point into scalarMult, which uses toHexString to build its error messages.
 * getSystemInt narrows its bounds and delegates to getSystemLong. setCardRadius always finishes by
 * calling updateCardPadding. The wrapper factories all delegate to PrimitiveFactory.parse and
 * differ only in the scale, parameter singleton and flag they pass.
 */
package app.crypto;

import android.graphics.drawable.Drawable;

import params.SecretKeyParams;
import params.SerializationSpec;

import wrappers.AeadWrapper;
import wrappers.HybridWrapper;
import wrappers.SignatureWrapper;
import wrappers.StreamingWrapper;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.Arrays;

import proto.ProtoParams;

import factory.PrimitiveFactory;

import keydata.ByteSource;
import keydata.KeyData;

import bytes.ByteStrings;

import random.RandomSource;

import result.KeyResult;

import app.main.ConsumerSink;
import app.main.Curve25519Field;
import app.main.Curve25519Table;
import app.main.ExtensionRegistry;
import app.main.HashType;
import app.main.HashTypeNames;
import app.main.HmacKeyBuilder;
import app.main.HmacKeyProto;
import app.main.HmacParams;
import app.main.HmacParamsBuilder;
import keys.KeyParser;
import app.main.KeyProto;
import app.main.KeyProtoBase;
import app.main.OutputPrefix;
import keys.ParamsProvider;
import app.main.ProtoEvent;
import app.main.ProtoFactory;
import app.main.ProtoParseException;
import app.main.ProtoRegistry;
import keys.ResetListener;
import app.main.SecureRandomBytes;
import keys.ValueApplier;

import card.CardDrawable;
import card.CardViewHolder;
import card.RoundRectDrawable;
import card.RoundRectHelper;

import convert.OutputPrefixConverter;

import enums.ValueEnum;

import ranges.RadixRange;

/**
 * Holds no instance fields, so every instance behaves the same; all shared data is static and
 * fixed during class initialisation.
 */
public class CryptoUtils implements ParamsProvider, ValueApplier, KeyParser, ResetListener {
    public static final ProtoFactory PROTO_FACTORY = new ProtoFactory();
    /**
     * These three static instances are distinct objects, but with no per-instance state they are
     * interchangeable.
     */
    public static final CryptoUtils INSTANCE = new CryptoUtils();
    public static final ConsumerSink CONSUMER_SINK = new ConsumerSink();
    public static final CryptoUtils SHARED_INSTANCE = new CryptoUtils();
    public static final CryptoUtils DEFAULT_INSTANCE = new CryptoUtils();

    /**
     * Does a linear scan of the enum constants and returns the first whose value equals n, or null
     * when none matches; for example, a value absent from the enum yields null rather than an
     * exception.
     */
    public static ValueEnum fromValue(int n) {
        for (ValueEnum valueEnum : ValueEnum.values()) {
            if (valueEnum.value == n) {
                return valueEnum;
            }
        }
        return null;
    }

    /**
     * Uses a fixed scale of 1.0F, the DefaultParams singleton and a false flag; parse failures
     * surface as GeneralSecurityException.
     */
    public static AeadWrapper newAeadWrapper(final KeyData keyData, final SecretKeyParams secretKeyParams) throws GeneralSecurityException {
        return new AeadWrapper(PrimitiveFactory.parse(keyData, secretKeyParams, 1.0F, DefaultParams.INSTANCE, false));
    }

    /**
     * useScale picks between RandomSource.scale() and a fixed 1.0F; the other arguments match
     * newAeadWrapper.
     */
    public static StreamingWrapper newStreamingWrapper(final ByteSource byteSource, SecretKeyParams secretKeyParams, boolean useScale) throws GeneralSecurityException {
        return new StreamingWrapper(PrimitiveFactory.parse(byteSource, secretKeyParams, useScale ? RandomSource.scale() : 1.0F, DefaultParams.INSTANCE, false));
    }

    public static HybridWrapper newHybridWrapper(final KeyData keyData, final SecretKeyParams secretKeyParams) throws GeneralSecurityException {
        return new HybridWrapper(PrimitiveFactory.parse(keyData, secretKeyParams, 1.0F, ProtoParams.INSTANCE, false));
    }

    /**
     * Returns defaultValue when the property is unset or unreadable; otherwise the property must
     * be a decimal long within minValue..maxValue inclusive, and anything else throws
     * IllegalStateException.
     */
    public static final long getSystemLong(String name, long defaultValue, final long minValue, final long maxValue) {
        String property = null;
        try {
            // A SecurityException leaves property null, so a restricted environment is treated
            // like an unset property and gets the default.
            property = System.getProperty(name);
        } catch (SecurityException e) {}
        if (property != null) {
            // Confirms that radix 10 lies within the radix bounds before the decimal parse below.
            if (!(10 <= new RadixRange(2, 36).last)) {
                throw new IllegalArgumentException("radix 10 was not in valid range " + new RadixRange(2, 36));
            }
            int length = property.length();
            Long parsed;
            // Parses the property as a decimal long; a malformed or overflowing value leaves it null.
            parse: {
                invalid: {
                    // An empty string skips the whole block and falls through to parsed = null,
                    // which then throws.
                    if (length != 0) {
                        char firstChar = property.charAt(0);
                        long limit = -Long.MAX_VALUE;
                        boolean negative;
                        int index;
                        // Any first character below '0' is taken as a possible sign; a lone sign
                        // or any other such character is invalid, and '-' widens the limit to
                        // Long.MIN_VALUE while '+' keeps -Long.MAX_VALUE.
                        if (firstChar < '0') {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                            } else {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                negative = false;
                            }
                            index = 1;
                        } else {
                            negative = false;
                            index = 0;
                        }
                        // Digits accumulate as a negative number so that Long.MIN_VALUE fits; for
                        // "-42", result goes 0 to -4 to -42 and is returned as is.
                        long result = 0L;
                        // The starting threshold works as a marker: the first time result drops
                        // below it, the threshold is recomputed as limit / 10, and dropping below
                        // that ends the parse as overflow.
                        long limitBeforeMul = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (negative) {
                                    parsed = result;
                                    break parse;
                                }
                                // Positive input is negated at the end; for "+7", result is -7 and
                                // 7 is returned.
                                parsed = -result;
                                break parse;
                            }
                            // Any non-decimal character, such as a space or '.', stops the loop
                            // and yields null.
                            int digit = Character.digit(property.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMul) {
                                if (limitBeforeMul != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMul = limit / 10;
                                if (result < limitBeforeMul) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            // Rejects a digit that would pass the limit; for
                            // "9223372036854775808", multiplied is -9223372036854775800, which is
                            // below limit + 8, so parsing fails.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                // Reached from every invalid or overflow exit; only a full scan of the digits
                // jumps past this assignment.
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + property + "'");
            }
            defaultValue = parsed;
            // The range check runs on the parsed value only, so the default is returned even when
            // it lies outside minValue..maxValue.
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue
                        + ", but is '" + defaultValue + "'");
            }
        }
        return defaultValue;
    }

    // X25519 scalar multiplication (Montgomery ladder) followed by a check that the result lies on the curve.
    public static byte[] scalarMult(final byte[] privateKey, final byte[] publicKey) throws InvalidKeyException {
        // Both lengths are checked before any bytes are read, so short or long arrays fail with
        // InvalidKeyException rather than an index error.
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        final long[] result = new long[11];
        final byte[] scalar = Arrays.copyOf(privateKey, 32);
        // Clamps a private copy of the scalar: the low three bits are cleared, bit 255 is cleared
        // and bit 254 is set, and the caller's array is left untouched.
        scalar[0] &= 0xFFFFFFF8;
        final byte lastByte = scalar[31];
        scalar[31] = (byte)((lastByte & 0x7F) | 0x40);
        if (publicKey.length != 32) {
            throw new InvalidKeyException("Public key length is not 32-byte");
        }
        final byte[] point = Arrays.copyOf(publicKey, 32);
        // The top bit of the copied u-coordinate is cleared before the banned-key comparison, so
        // inputs that differ only in that bit are rejected too.
        point[31] &= 0xFFFFFF7F;
        for (int i = 0; i < 7; ++i) {
            if (MessageDigest.isEqual(Curve25519Table.BANNED_PUBLIC_KEYS[i], point)) {
                throw new InvalidKeyException("Banned public key: ".concat(toHexString(Curve25519Table.BANNED_PUBLIC_KEYS[i])));
            }
        }
        final long[] qmqp = new long[10];
        // Unpacks the 32 bytes into ten limbs, using per-limb byte offsets and shifts from the
        // table, with masks that alternate by limb parity.
        for (int j = 0; j < 10; ++j) {
            final int offset = Curve25519Field.EXPAND_START[j];
            qmqp[j] = ((point[offset] & 0xFF) | (long) (point[offset + 1] & 0xFF) << 8 | (long) (point[offset + 2] & 0xFF) << 16 | (long) (point[offset + 3] & 0xFF) << 24) >> Curve25519Field.EXPAND_SHIFT[j] & Curve25519Field.MASK[j & 0x1];
        }
        // The ladder starts with (nqx, nqz) = (1, 0) and (nqpqx, nqpqz) = (u, 1); the *2 arrays
        // are scratch outputs for each step.
        long[] nqpqx = new long[19];
        long[] nqpqz = new long[19];
        nqpqz[0] = 1L;
        long[] nqx = new long[19];
        nqx[0] = 1L;
        long[] nqz = new long[19];
        long[] nqpqx2 = new long[19];
        long[] nqpqz2 = new long[19];
        nqpqz2[0] = 1L;
        long[] nqx2 = new long[19];
        long[] nqz2 = new long[19];
        nqz2[0] = 1L;
        System.arraycopy(qmqp, 0, nqpqx, 0, 10);
        int byteIndex = 0;
        // Walks all 256 scalar bits from the most significant one, scalar[31] bit 7, down to
        // scalar[0] bit 0.
        while (byteIndex < 32) {
            for (int byteValue = scalar[32 - byteIndex - 1] & 0xFF, bit = 0; bit < 8; ++bit) {
                // Swapping on the current bit lets each step run the same arithmetic whatever the
                // bit value.
                final int swap = byteValue >> 7 - bit & 0x1;
                Curve25519Table.swapConditional(nqx, nqpqx, swap);
                Curve25519Table.swapConditional(nqz, nqpqz, swap);
                final long[] origx = Arrays.copyOf(nqx, 10);
                final long[] zzz = new long[19];
                final long[] xx = new long[19];
                final long[] zz = new long[19];
                final long[] xxprime = new long[19];
                final long[] zzprime = new long[19];
                final long[] zzzprime = new long[19];
                final long[] xxxprime = new long[19];
                // Forms x+z and x-z for both ladder points; origx and origxprime keep the old x,
                // because sum overwrites it in place.
                Curve25519Field.sum(nqx, nqx, nqz);
                Curve25519Field.sub(nqz, origx, nqz);
                final long[] origxprime = Arrays.copyOf(nqpqx, 10);
                Curve25519Field.sum(nqpqx, nqpqx, nqpqz);
                Curve25519Field.sub(nqpqz, origxprime, nqpqz);
                Curve25519Field.product(xxprime, nqpqx, nqz);
                Curve25519Field.product(zzprime, nqx, nqpqz);
                Curve25519Field.reduceSize(xxprime);
                Curve25519Field.reduceCoefficients(xxprime);
                Curve25519Field.reduceSize(zzprime);
                Curve25519Field.reduceCoefficients(zzprime);
                final long[] previousNqpqx = nqpqx;
                System.arraycopy(xxprime, 0, origxprime, 0, 10);
                Curve25519Field.sum(xxprime, xxprime, zzprime);
                Curve25519Field.sub(zzprime, origxprime, zzprime);
                Curve25519Field.square(xxxprime, xxprime);
                Curve25519Field.square(zzzprime, zzprime);
                // The differential addition multiplies by qmqp, the input u-coordinate, which is
                // why qmqp must stay unchanged for the whole ladder.
                Curve25519Field.product(zzprime, zzzprime, qmqp);
                Curve25519Field.reduceSize(zzprime);
                Curve25519Field.reduceCoefficients(zzprime);
                System.arraycopy(xxxprime, 0, nqpqx2, 0, 10);
                System.arraycopy(zzprime, 0, nqpqz2, 0, 10);
                // The doubling step starts here: nqx2 = (x+z)^2 (x-z)^2, then zz becomes their
                // difference.
                Curve25519Field.square(xx, nqx);
                Curve25519Field.square(zz, nqz);
                Curve25519Field.product(nqx2, xx, zz);
                Curve25519Field.reduceSize(nqx2);
                Curve25519Field.reduceCoefficients(nqx2);
                Curve25519Field.sub(zz, xx, zz);
                // zzz is freshly allocated; only its ten low limbs are written before
                // reduceCoefficients folds the scaled values.
                Arrays.fill(zzz, 10, 18, 0L);
                for (int limb = 0; limb < 10; ++limb) {
                    // 121665 is the ladder constant (A - 2) / 4 for the curve coefficient A used
                    // in the check below.
                    zzz[limb] = zz[limb] * 121665L;
                }
                Curve25519Field.reduceCoefficients(zzz);
                Curve25519Field.sum(zzz, zzz, xx);
                final long[] newNqz2 = nqz2;
                Curve25519Field.product(newNqz2, zz, zzz);
                Curve25519Field.reduceSize(newNqz2);
                Curve25519Field.reduceCoefficients(newNqz2);
                // Swaps back using the same bit, so the pair is restored to its natural order
                // before the next bit.
                Curve25519Table.swapConditional(nqx2, nqpqx2, swap);
                Curve25519Table.swapConditional(newNqz2, nqpqz2, swap);
                // Rotates array references instead of copying: the new values become the current
                // state, and the old arrays are reused as scratch on the next pass.
                nqpqx = nqpqx2;
                nqpqx2 = previousNqpqx;
                final long[] swappedZ = nqpqz2;
                nqpqz2 = nqpqz;
                nqpqz = swappedZ;
                final long[] swappedX = nqx2;
                nqx2 = nqx;
                nqx = swappedX;
                nqz2 = nqz;
                nqz = newNqz2;
            }
            ++byteIndex;
        }
        final long[] zInverse = new long[10];
        final long[] z2 = new long[10];
        final long[] z9 = new long[10];
        final long[] z11 = new long[10];
        final long[] z2_5_0 = new long[10];
        final long[] z2_10_0 = new long[10];
        final long[] z2_20_0 = new long[10];
        final long[] z2_50_0 = new long[10];
        final long[] z2_100_0 = new long[10];
        final long[] t0 = new long[10];
        final long[] t1 = new long[10];
        // Computes the inverse of nqz as nqz^(p-2) with a square-and-multiply chain; each name
        // records its exponent, for example z9 = z^9, z11 = z^11 and z2_5_0 = z^(2^5 - 1) = z^22 *
        // z^9.
        Curve25519Field.square(z2, nqz);
        Curve25519Field.square(t1, z2);
        Curve25519Field.square(t0, t1);
        Curve25519Field.mult(z9, t0, nqz);
        Curve25519Field.mult(z11, z9, z2);
        Curve25519Field.square(t0, z11);
        Curve25519Field.mult(z2_5_0, t0, z9);
        Curve25519Field.square(t0, z2_5_0);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.mult(z2_10_0, t0, z2_5_0);
        Curve25519Field.square(t0, z2_10_0);
        Curve25519Field.square(t1, t0);
        for (int step = 2; step < 10; step += 2) {
            Curve25519Field.square(t0, t1);
            Curve25519Field.square(t1, t0);
        }
        Curve25519Field.mult(z2_20_0, t1, z2_10_0);
        Curve25519Field.square(t0, z2_20_0);
        Curve25519Field.square(t1, t0);
        for (int step = 2; step < 20; step += 2) {
            Curve25519Field.square(t0, t1);
            Curve25519Field.square(t1, t0);
        }
        Curve25519Field.mult(t0, t1, z2_20_0);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        for (int step = 2; step < 10; step += 2) {
            Curve25519Field.square(t1, t0);
            Curve25519Field.square(t0, t1);
        }
        Curve25519Field.mult(z2_50_0, t0, z2_10_0);
        Curve25519Field.square(t0, z2_50_0);
        Curve25519Field.square(t1, t0);
        for (int step = 2; step < 50; step += 2) {
            Curve25519Field.square(t0, t1);
            Curve25519Field.square(t1, t0);
        }
        Curve25519Field.mult(z2_100_0, t1, z2_50_0);
        Curve25519Field.square(t1, z2_100_0);
        Curve25519Field.square(t0, t1);
        for (int step = 2; step < 100; step += 2) {
            Curve25519Field.square(t1, t0);
            Curve25519Field.square(t0, t1);
        }
        Curve25519Field.mult(t1, t0, z2_100_0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.square(t1, t0);
        for (int step = 2; step < 50; step += 2) {
            Curve25519Field.square(t0, t1);
            Curve25519Field.square(t1, t0);
        }
        Curve25519Field.mult(t0, t1, z2_50_0);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.square(t1, t0);
        // zInverse is z^(2^255 - 21), which is the inverse for p = 2^255 - 19; multiplying gives
        // the affine u-coordinate in result.
        Curve25519Field.mult(zInverse, t1, z11);
        Curve25519Field.mult(result, nqx, zInverse);
        final long[] productX = new long[10];
        final long[] sumX = new long[10];
        final long[] lhs = new long[11];
        final long[] rhs = new long[11];
        final long[] term = new long[11];
        // Checks the output against the input u-coordinate and the final other ladder point
        // (nqpqx, nqpqz) by evaluating both sides of a curve relation.
        Curve25519Field.mult(productX, qmqp, result);
        Curve25519Field.sum(sumX, qmqp, result);
        final long[] curveA = new long[10];
        int k = 0;
        // 486662 is the curve's Montgomery coefficient A, placed in the lowest limb.
        curveA[0] = 486662L;
        Curve25519Field.sum(rhs, sumX, curveA);
        Curve25519Field.mult(rhs, rhs, nqpqz);
        Curve25519Field.sum(rhs, rhs, nqpqx);
        Curve25519Field.mult(rhs, rhs, productX);
        Curve25519Field.mult(rhs, rhs, nqpqx);
        while (k < 10) {
            // The left side is scaled by 4 limb by limb and then reduced so the limbs stay within
            // range.
            lhs[k] = rhs[k] * 4L;
            ++k;
        }
        Curve25519Field.reduceCoefficients(lhs);
        Curve25519Field.mult(rhs, productX, nqpqz);
        Curve25519Field.sub(rhs, rhs, nqpqz);
        Curve25519Field.mult(term, sumX, nqpqx);
        Curve25519Field.sum(rhs, rhs, term);
        Curve25519Field.square(rhs, rhs);
        // Compares the contracted 32-byte encodings; on a match the contracted result is returned
        // as the shared secret or public key.
        if (MessageDigest.isEqual(Curve25519Field.contract(lhs), Curve25519Field.contract(rhs))) {
            return Curve25519Field.contract(result);
        }
        throw new IllegalStateException("Arithmetic error in curve multiplication with the public key: ".concat(toHexString(publicKey)));
    }

    @Override
    public KeyResult parseKey(final KeyProtoBase keyProtoBase) throws GeneralSecurityException {
        // A wrong type URL throws IllegalArgumentException here, outside the try, so it is not
        // turned into a GeneralSecurityException.
        if (!((KeyProto) keyProtoBase).typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        final KeyProto keyProto = (KeyProto) keyProtoBase;
        try {
            final HmacKeyProto hmacKeyProto = HmacKeyProto.parseFrom(keyProto.value, ExtensionRegistry.EMPTY);
            // Only version 0 is accepted; this GeneralSecurityException is not among the caught
            // types and propagates unchanged.
            if (hmacKeyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            final HmacParamsBuilder hmacParamsBuilder = new HmacParamsBuilder();
            // The key size comes from the stored key bytes, not from a separate field.
            hmacParamsBuilder.keySize = hmacKeyProto.getKeyValue().size();
            hmacParamsBuilder.tagSize = hmacKeyProto.getParams().getTagSize();
            final int hash = hmacKeyProto.getParams().getHash();
            HashType hashType = null;
            // Maps by hash - 2: a hash of 5 gives case 3, SHA256; 3 gives SHA1, 4 gives SHA384, 6
            // gives SHA512 and 7 gives SHA224, and any other value throws.
            switch (hash - 2) {
                default: {
                    throw new GeneralSecurityException("Unable to parse HashType: " + HashTypeNames.toName(hash));
                }
                case 2: {
                    hashType = HashType.SHA384;
                    break;
                }
                case 3: {
                    hashType = HashType.SHA256;
                    break;
                }
                case 4: {
                    hashType = HashType.SHA512;
                    break;
                }
                case 5: {
                    hashType = HashType.SHA224;
                    break;
                }
                case 1: {
                    hashType = HashType.SHA1;
                    break;
                }
            }
            hmacParamsBuilder.hashType = hashType;
            final int outputPrefixType = keyProto.outputPrefixType;
            OutputPrefix variant = null;
            // Only converter numbers 1 to 4 map to a prefix variant; any other number throws with
            // the type's name.
            switch (OutputPrefixConverter.toNumber(outputPrefixType)) {
                default: {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + OutputPrefixConverter.toName(outputPrefixType));
                }
                case 4: {
                    variant = OutputPrefix.CRUNCHY;
                    break;
                }
                case 3: {
                    variant = OutputPrefix.NO_PREFIX;
                    break;
                }
                case 2: {
                    variant = OutputPrefix.LEGACY;
                    break;
                }
                case 1: {
                    variant = OutputPrefix.TINK;
                    break;
                }
            }
            hmacParamsBuilder.variant = variant;
            // IllegalArgumentException from build or from the key builder is caught below and
            // reported as a parse failure.
            final HmacParams params = hmacParamsBuilder.build();
            final HmacKeyBuilder hmacKeyBuilder = new HmacKeyBuilder();
            hmacKeyBuilder.params = params;
            // The key bytes are taken as a byte array from the proto value and wrapped.
            hmacKeyBuilder.keyBytes = ByteStrings.wrap(hmacKeyProto.getKeyValue().toByteArray());
            hmacKeyBuilder.keyId = keyProto.keyId;
            return hmacKeyBuilder.build();
        }
        catch (ProtoParseException ex) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        } catch (IllegalArgumentException ex) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    /**
     * Expects a CardViewHolder whose drawable is a RoundRectDrawable; other types fail with
     * ClassCastException.
     */
    public void setCardRadius(CardDrawable cardDrawable, float radius) {
        CardViewHolder cardViewHolder = (CardViewHolder) cardDrawable;
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardViewHolder.drawable;
        boolean useCompatPadding = cardViewHolder.cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewHolder.cardView.getPreventCornerOverlap();
        // Rebounds and invalidates only when radius or either flag changed, which avoids redundant
        // redraws.
        if (!(radius == roundRectDrawable.radius && roundRectDrawable.compatPadding == useCompatPadding && roundRectDrawable.preventCornerOverlap == preventCornerOverlap)) {
            roundRectDrawable.radius = radius;
            roundRectDrawable.compatPadding = useCompatPadding;
            roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
            roundRectDrawable.updateBounds(null);
            roundRectDrawable.invalidateSelf();
        }
        // Padding is recomputed on every call, even when the drawable was unchanged.
        updateCardPadding(cardViewHolder);
    }

    /**
     * Without compat padding the padding is cleared to zero; otherwise it is derived from the
     * drawable's radius and shadow size.
     */
    public void updateCardPadding(CardDrawable cardDrawable) {
        CardViewHolder cardViewHolder = (CardViewHolder) cardDrawable;
        if (!cardViewHolder.cardView.getUseCompatPadding()) {
            cardViewHolder.setPadding(0, 0, 0, 0);
            return;
        }
        Drawable drawable = cardViewHolder.drawable;
        float radius = ((RoundRectDrawable) drawable).radius;
        float shadowSize = ((RoundRectDrawable) drawable).shadowSize;
        float horizontal;
        if (cardViewHolder.cardView.getPreventCornerOverlap()) {
            // With corner-overlap prevention the horizontal inset adds (1 - CORNER_FACTOR) *
            // shadowSize to the radius; without it the inset is just the radius.
            horizontal = (float) ((1.0d - RoundRectHelper.CORNER_FACTOR) * shadowSize + radius);
        } else {
            horizontal = radius;
        }
        // Rounds up so content never overlaps the corner; a radius of 4.2 without overlap
        // prevention gives 5.
        int horizontalPadding = (int) Math.ceil(horizontal);
        int verticalPadding = (int) Math.ceil(RoundRectHelper.verticalPadding(radius, shadowSize, cardViewHolder.cardView.getPreventCornerOverlap()));
        cardViewHolder.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Both tables are set in the static block further down; class initialisation finishes before
     * any static method can run.
     */
    public static final char[] HEX_LOWER;
    public static final char[] HEX_UPPER;

    /**
     * Emits two lowercase characters per byte, high nibble first; the byte -1 gives "ff", and an
     * empty array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int i = 0;
        for (byte b : bytes) {
            int value = b & 255;
            chars[i++] = HEX_LOWER[value >>> 4];
            chars[i++] = HEX_LOWER[value & 15];
        }
        return new String(chars);
    }

    /**
     * Unlike the other factories, this one passes RandomSource.scale(), the SerializationSpec
     * singleton and a true flag.
     */
    public static SignatureWrapper newSignatureWrapper(KeyData keyData, SecretKeyParams secretKeyParams) throws GeneralSecurityException {
        return new SignatureWrapper(PrimitiveFactory.parse(keyData, secretKeyParams, RandomSource.scale(), SerializationSpec.INSTANCE, true));
    }

    /**
     * Odd lengths are rejected up front; each pair is parsed in base 16 and narrowed, so "0aff"
     * gives {0x0a, (byte) 0xff}, and non-hex characters throw NumberFormatException.
     */
    public static byte[] fromHexString(String string) {
        int length = string.length();
        if (length % 2 == 0) {
            byte[] b = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                b[i / 2] = (byte)Integer.parseInt(string.substring(i, i + 2), 16);
            }
            return b;
        }
        throw new IllegalArgumentException("Hex string has odd number of characters");
    }

    /**
     * Mask bit 0x4 forces the minimum to 1 and bit 0x8 forces the maximum to Integer.MAX_VALUE;
     * with int bounds and an int default, the cast back to int cannot truncate.
     */
    public static int getSystemInt(String name, final int defaultValue, int minValue, int maxValue, final int mask) {
        if ((mask & 0x4) != 0x0) {
            minValue = 1;
        }
        if ((mask & 0x8) != 0x0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int)getSystemLong(name, defaultValue, minValue, maxValue);
    }

    /**
     * Reads four bytes big-endian as a signed 32-bit value and divides by 2^30; 0x40000000 gives
     * 1.0, and the buffer position advances by 4.
     */
    public static double readFixed30(final ByteBuffer byteBuffer) {
        final byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // The mask on the first byte keeps the sign bits, so a leading byte of 0x80 or more
        // produces a negative value.
        return (bytes[0] << 24 & 0xFFFFFF00 | (bytes[1] << 16 & 0xFF0000) | (bytes[2] << 8 & 0xFF00) | (bytes[3] & 0xFF)) / 1.073741824E9;
    }

    /**
     * True when both are the same reference, including both null, or when a non-null o equals s.
     */
    public static boolean equalsNullable(final Object o, final String s) {
        return o == s || (o != null && o.equals(s));
    }

    /**
     * Same four-byte signed read as readFixed30, but with a 2^16 divisor; 0x00018000 gives 1.5.
     */
    public static double readFixed16(final ByteBuffer byteBuffer) {
        final byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        return (bytes[0] << 24 & 0xFFFFFF00 | (bytes[1] << 16 & 0xFF0000) | (bytes[2] << 8 & 0xFF00) | (bytes[3] & 0xFF)) / 65536.0;
    }

    /**
     * Returns 32 random bytes with the low three bits of the first byte set, and the last byte
     * with bit 7 set and bit 6 cleared; scalarMult clamps its own copy before use.
     */
    public static byte[] generatePrivateKey() {
        final byte[] key = SecureRandomBytes.randBytes(32);
        key[0] |= 7;
        final byte last = key[31];
        key[31] = (byte)((last & 0x3F) | 0x80);
        return key;
    }

    /**
     * Uses the base point u = 9, encoded little-endian in 32 bytes, so the result is the clamped
     * scalar times the generator.
     */
    public static byte[] computePublicKey(final byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        final byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return scalarMult(privateKey, basePoint);
    }

    /**
     * getInt follows the buffer's byte order; a negative int is shifted up by 2^32, so -1 becomes
     * 4294967295.
     */
    public static long readUInt32(final ByteBuffer byteBuffer) {
        final long n = byteBuffer.getInt();
        if (n < 0L) {
            return 4294967296L + n;
        }
        return n;
    }

    /**
     * Reads eight bytes as the high word followed by the low word; a high word of 0x80000000 or
     * more makes the shifted value negative and throws before the low word is read.
     */
    public static long readUInt64(final ByteBuffer byteBuffer) {
        final long high = readUInt32(byteBuffer) << 32;
        if (high < 0L) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return readUInt32(byteBuffer) + high;
    }

    /**
     * Publishes an event with code 11 and null arguments to the registry, which must be a
     * ProtoRegistry.
     */
    @Override
    public void applyTo(Object registry) {
        ((ProtoRegistry) registry).publish(ProtoEvent.create(11, null, null));
    }

    /**
     * With no instance state, there is nothing to clear on reset.
     */
    @Override
    public void onReset() {
    }

    static {
        // The uppercase table is filled alongside the lowercase one, although toHexString reads
        // only the lowercase table.
        HEX_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        HEX_LOWER =  new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    /**
     * Framework attribute id arrays; an array's element order fixes the index at which each
     * attribute appears when it is passed to obtainStyledAttributes.
     */
    public static final int[] ANIMATED_STATE_ATTRS;
    public static final int[] ITEM_ATTRS;
    public static final int[] TRANSITION_ATTRS;
    public static final int[] VIEW_ATTRS;
    public static final int[] TAG_ATTRS;
    static {
        ANIMATED_STATE_ATTRS = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
                android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        ITEM_ATTRS = new int[]{android.R.attr.id, android.R.attr.drawable};
        TRANSITION_ATTRS = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
                android.R.attr.reversible};
        VIEW_ATTRS = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        TAG_ATTRS = new int[]{android.R.attr.name, android.R.attr.tag};
    }
}
