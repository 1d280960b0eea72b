package app.main;

import java.util.Collection;
import java.util.List;

/**
 * A provider of a set built on every call: the value of each item, then every element of the
 * collection each group gives.
 */
public final class ProviderSet implements ValueProvider {
    /** The elements a group is expected to give, for the starting size of the set. */
    public static final int sizeHint = 2;

    public final List<ValueProvider> items;
    public final List<ValueProvider> groups;

    public ProviderSet(List<ValueProvider> items, List<ValueProvider> groups) {
        this.items = items;
        this.groups = groups;
    }

    @Override
    public final Object get() {
        final ItemSetBuilder builder =
                new ItemSetBuilder(this.items.size() + this.groups.size() * sizeHint);
        for (final ValueProvider item : this.items) {
            builder.add(item.get());
        }
        for (final ValueProvider group : this.groups) {
            builder.addAll((Collection<?>) group.get());
        }
        return builder.build();
    }
}
