package app.main;

/** Where a screen is placed in its window, as the caller hands it in. */
public final class Placement {
}
