package app.main;

import java.util.List;

/** The interactor: built from the interactor set. */
public final class Interactor extends BuiltValue {
    public Interactor(List<Object> values) {
        super(values);
    }
}
