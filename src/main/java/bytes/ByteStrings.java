package bytes;

import java.nio.ByteBuffer;

public final class ByteStrings {
    // A read-only view, so the holder of the result cannot change the bytes.
    public static ByteBuffer wrap(byte[] bytes) {
        return ByteBuffer.wrap(bytes).asReadOnlyBuffer();
    }
}
