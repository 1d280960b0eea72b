package app.main;

import java.util.List;

/** The profile: built from the clock, auth, executor, token and profile source. */
public final class Profile extends BuiltValue {
    public Profile(List<Object> values) {
        super(values);
    }
}
