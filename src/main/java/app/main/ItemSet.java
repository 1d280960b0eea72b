package app.main;

import java.util.LinkedHashSet;

/** The set an ItemSetBuilder fills: its entries keep the order they were added in. */
public final class ItemSet extends LinkedHashSet<Object> {
    /** Room made per expected entry: a hash set grows at three quarters full, twice never does. */
    public static final int sizeHint = 2;

    public ItemSet(int expected) {
        super(expected * sizeHint);
    }
}
