package app.main;

import java.util.List;

/** The message model: built from the message set. */
public final class MessageModel extends BuiltValue {
    public MessageModel(List<Object> values) {
        super(values);
    }
}
