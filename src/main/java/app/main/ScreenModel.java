package app.main;

import java.util.List;

/** The screen model: built from the fourteen values its factory takes. */
public final class ScreenModel extends BuiltValue {
    public ScreenModel(List<Object> values) {
        super(values);
    }
}
