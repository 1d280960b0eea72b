package app.main;

/** The shared factory CryptoUtils holds as PROTO_FACTORY; nothing in the project calls on it. */
public final class ProtoFactory {
}
