package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    // A builder that already holds the text, ready for more appends.
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
