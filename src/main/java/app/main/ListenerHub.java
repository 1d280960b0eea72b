package app.main;

import java.util.List;

/** The listener hub: built from the listener set. */
public final class ListenerHub extends BuiltValue {
    public ListenerHub(List<Object> values) {
        super(values);
    }
}
