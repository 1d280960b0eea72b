package app.main;

/** The layout of the activity scope. */
public final class LayoutInfo {
}
