package app.main;

/** Builds the list model. */
public final class ListFactory extends Factory {
    public ListFactory(int form, ProviderSet set) {
        super(ListModel::new, set);
    }
}
