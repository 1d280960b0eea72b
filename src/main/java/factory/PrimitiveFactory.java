package factory;

import java.security.GeneralSecurityException;

import keydata.ByteSource;
import params.SecretKeyParams;
import params.SerializationSpec;

/** What parse read for a wrapper: the key bytes, with the scale and flag it was given. */
public final class PrimitiveFactory {
    public final byte[] keyBytes;
    public final float scale;
    public final boolean flag;

    private PrimitiveFactory(byte[] keyBytes, float scale, boolean flag) {
        this.keyBytes = keyBytes;
        this.scale = scale;
        this.flag = flag;
    }

    // Reads params.keySize bytes from the source through the spec.
    public static PrimitiveFactory parse(ByteSource source, SecretKeyParams params, float scale, SerializationSpec spec, boolean flag) throws GeneralSecurityException {
        return new PrimitiveFactory(spec.read(source, params.keySize), scale, flag);
    }
}
