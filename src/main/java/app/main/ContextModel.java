package app.main;

import java.util.List;

/** The context model: built from the app info, presenters, session store and handler. */
public final class ContextModel extends BuiltValue {
    public ContextModel(List<Object> values) {
        super(values);
    }
}
