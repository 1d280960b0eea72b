package app.main;

/**
 * The supertype of the builders. MessageBuilder does all their work.
 */
public abstract class AbstractMessageBuilder<MessageType, BuilderType> {
}
