package app.main;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/** Builds a set of entries in the order added; an entry equal to one already in is left out. */
public final class ItemSetBuilder {
    public final ItemSet items;

    public ItemSetBuilder(int expected) {
        this.items = new ItemSet(expected);
    }

    public final void add(Object item) {
        this.items.add(item);
    }

    public final void addAll(Collection<?> items) {
        this.items.addAll(items);
    }

    public final Set<Object> build() {
        return Collections.unmodifiableSet(this.items);
    }
}
