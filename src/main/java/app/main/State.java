package app.main;

import java.util.List;

/** The state: built from the context, the state set and the session store. */
public final class State extends BuiltValue {
    public State(List<Object> values) {
        super(values);
    }
}
