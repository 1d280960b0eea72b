package app.main;

import java.util.List;

/** The session model: built from the view-model set. */
public final class SessionModel extends BuiltValue {
    public SessionModel(List<Object> values) {
        super(values);
    }
}
