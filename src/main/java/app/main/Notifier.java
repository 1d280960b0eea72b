package app.main;

import java.util.List;

/** The notifier: built from the notifier set. */
public final class Notifier extends BuiltValue {
    public Notifier(List<Object> values) {
        super(values);
    }
}
