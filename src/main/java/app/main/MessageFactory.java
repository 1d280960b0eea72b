package app.main;

/** Builds the message model. */
public final class MessageFactory extends Factory {
    public MessageFactory(ProviderSet set) {
        super(MessageModel::new, set);
    }
}
