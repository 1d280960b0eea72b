package app.main;

/**
 * The app context a component is built for: the window, the placement and label of its screens,
 * and the session.
 */
public final class AppContext {
    public final WindowInfo window;
    public final Placement placement;
    public final String label;
    public final SessionInfo sessionInfo;

    public AppContext(WindowInfo window, Placement placement, String label,
            SessionInfo sessionInfo) {
        this.window = window;
        this.placement = placement;
        this.label = label;
        this.sessionInfo = sessionInfo;
    }

    public final SessionInfo session() {
        return this.sessionInfo;
    }
}
