package collect;

import app.main.ProviderSet;
import app.main.ValueProvider;
import java.util.ArrayList;
import java.util.List;

/** Collects the items and groups of a ProviderSet; the counts are the lists' starting sizes. */
public final class ProviderSetBuilder {
    public final List<ValueProvider> items;
    public final List<ValueProvider> groups;

    public ProviderSetBuilder(int items, int groups) {
        this.items = new ArrayList<ValueProvider>(items);
        this.groups = new ArrayList<ValueProvider>(groups);
    }

    /** Adds a provider whose value joins the set. */
    public final void addProvider(ValueProvider item) {
        this.items.add(item);
    }

    /** Adds a provider of a collection whose every element joins the set. */
    public final void addCollectionProvider(ValueProvider group) {
        this.groups.add(group);
    }

    public final ProviderSet build() {
        return new ProviderSet(this.items, this.groups);
    }
}
