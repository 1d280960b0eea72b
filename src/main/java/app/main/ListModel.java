package app.main;

import java.util.List;

/** The list model: built from the list set. */
public final class ListModel extends BuiltValue {
    public ListModel(List<Object> values) {
        super(values);
    }
}
