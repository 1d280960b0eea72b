package app.main;

/**
 * build() throws this for a message whose required fields are not all set.
 */
public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.");
    }
}
