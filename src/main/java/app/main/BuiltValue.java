package app.main;

import java.util.List;

/** A value a factory built, read by its type: the values it was built from, in order. */
public class BuiltValue {
    public final List<Object> values;

    public BuiltValue(List<Object> values) {
        this.values = values;
    }
}
