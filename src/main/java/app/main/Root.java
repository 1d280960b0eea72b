package app.main;

import java.util.List;

/** The root: built from the seventeen values its factory takes. */
public final class Root extends BuiltValue {
    public Root(List<Object> values) {
        super(values);
    }
}
