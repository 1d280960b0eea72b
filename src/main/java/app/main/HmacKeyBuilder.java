/*
 * A mutable holder whose build hands the current params, key bytes and id to a new KeyResult;
 * unset fields pass as null or 0.
 */
package app.main;

import java.nio.ByteBuffer;

import result.KeyResult;

public final class HmacKeyBuilder {
    public HmacParams params;
    public ByteBuffer keyBytes;
    public int keyId;

    public final KeyResult build() {
        return new KeyResult(params, keyBytes, keyId);
    }
}
