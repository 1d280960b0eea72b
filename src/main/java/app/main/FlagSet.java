package app.main;

import java.util.Set;

/** A flag set the activity scope made from its entries, in the order they were added. */
public final class FlagSet {
    public final Set<Object> flags;

    public FlagSet(Set<Object> flags) {
        this.flags = flags;
    }
}
