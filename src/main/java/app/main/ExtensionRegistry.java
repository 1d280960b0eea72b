package app.main;

/**
 * EMPTY is the lookup a caller passes when it knows no extensions.
 */
public final class ExtensionRegistry extends ExtensionLookup {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
}
