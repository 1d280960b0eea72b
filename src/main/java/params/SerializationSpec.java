package params;

import java.security.GeneralSecurityException;

import keydata.ByteSource;

/** How parse reads key bytes from a source: this plain spec takes them as they stand. */
public class SerializationSpec {
    public static final SerializationSpec INSTANCE = new SerializationSpec();

    // Takes the next size bytes; a source with fewer left is refused and keeps its position.
    public final byte[] read(ByteSource source, int size) throws GeneralSecurityException {
        if (source.buffer.remaining() < size) {
            throw new GeneralSecurityException("Key needs " + size + " bytes, source has " + source.buffer.remaining());
        }
        byte[] bytes = new byte[size];
        source.buffer.get(bytes);
        return bytes;
    }
}
