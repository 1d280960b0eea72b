package app.main;

/**
 * The extensions a parse may meet. The messages here declare none, so it holds nothing.
 */
public class ExtensionLookup {
}
