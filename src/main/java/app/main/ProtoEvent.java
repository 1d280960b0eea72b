/*
 * An immutable record of an int type, a key and a value, made only through create.
 * ProtoRegistry.publish appends such events in the order they arrive.
 */
package app.main;

public final class ProtoEvent {
    public final int type;
    public final Object key;
    public final Object value;

    private ProtoEvent(int type, Object key, Object value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public static ProtoEvent create(int type, Object key, Object value) {
        return new ProtoEvent(type, key, value);
    }
}
