package result;

import java.nio.ByteBuffer;

import app.main.HmacParams;

/** A parsed HMAC key: its parameters, its key bytes (read-only) and its id. */
public final class KeyResult {
    public final HmacParams params;
    public final ByteBuffer keyBytes;
    public final int keyId;

    public KeyResult(HmacParams params, ByteBuffer keyBytes, int keyId) {
        this.params = params;
        this.keyBytes = keyBytes;
        this.keyId = keyId;
    }
}
