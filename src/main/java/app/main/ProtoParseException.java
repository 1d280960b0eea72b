package app.main;

import java.io.IOException;

/**
 * The bytes given to a parse are not a valid message. It is checked, so a caller such as
 * CryptoUtils.parseKey handles it apart from other failures.
 */
public class ProtoParseException extends IOException {
    public ProtoParseException(String description) {
        super(description);
    }

    // The input ended inside a field.
    public static ProtoParseException truncatedMessage() {
        return new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
