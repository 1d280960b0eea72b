package app.main;

import java.util.Set;

/** A screen's flag group: the module's screen flags and the key-value entry. */
public final class FlagGroup {
    public final Set<Object> flags;

    public FlagGroup(Set<Object> flags) {
        this.flags = flags;
    }
}
