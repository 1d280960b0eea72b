package app.main;

public final class TextConcat {
    private TextConcat() {
    }

    // A builder holding both texts in order, ready for more appends.
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
