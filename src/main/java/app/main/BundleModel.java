package app.main;

import java.util.List;

/** The bundle model: built from the bundle set. */
public final class BundleModel extends BuiltValue {
    public BundleModel(List<Object> values) {
        super(values);
    }
}
