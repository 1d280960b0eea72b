package keydata;

import java.nio.ByteBuffer;

/** Bytes that PrimitiveFactory.parse reads from the front, through a spec. */
public class ByteSource {
    public final ByteBuffer buffer;

    public ByteSource(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes);
    }
}
