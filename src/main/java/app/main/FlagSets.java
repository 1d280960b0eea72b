package app.main;

import java.util.Collections;
import java.util.Set;

/** Flag entries made from the values they flag. */
public final class FlagSets {
    /** The metrics flags: one entry for the metrics under the given policy. */
    public static Set<FlagEntry> flagsFor(Metrics metrics, ThreadPolicy policy) {
        return Collections.singleton(new FlagEntry(metrics, policy));
    }
}
