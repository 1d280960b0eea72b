package app.main;

/**
 * Gives the schema that freezes, merges and parses messages of a class.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public final MessageSchema schema = new MessageSchema();

    // Each message reads and copies its own fields, so one schema serves every class.
    public final MessageSchema schemaFor(Class<?> messageClass) {
        return schema;
    }
}
