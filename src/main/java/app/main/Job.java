package app.main;

import java.util.List;

/** The job: built from the session store, the repository and the sync helper. */
public final class Job extends BuiltValue {
    public Job(List<Object> values) {
        super(values);
    }
}
