package app.main;

import java.util.List;

/** The repository: built from the repository set. */
public final class Repository extends BuiltValue {
    public Repository(List<Object> values) {
        super(values);
    }
}
