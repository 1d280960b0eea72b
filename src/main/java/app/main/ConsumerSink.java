package app.main;

/** The shared sink CryptoUtils holds as CONSUMER_SINK; nothing in the project calls on it. */
public final class ConsumerSink {
}
