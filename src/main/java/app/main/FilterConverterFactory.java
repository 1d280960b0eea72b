package app.main;

/** Builds the filter (2), converter (3), converter task (1) or, with no number, a hash binding. */
public final class FilterConverterFactory extends Factory {
    public FilterConverterFactory(Object first, Object second, int form) {
        this(first, second);
    }

    public FilterConverterFactory(Object first, Object second) {
        super(asList, first, second);
    }
}
