package app.main;

/** What hosts the activity scope's view. */
public final class ViewHost {
}
