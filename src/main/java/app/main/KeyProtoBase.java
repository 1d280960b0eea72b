package app.main;

/** A serialized key as a KeyParser receives it; KeyProto is the kind that parseKey reads. */
public abstract class KeyProtoBase {
}
