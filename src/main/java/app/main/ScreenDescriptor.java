package app.main;

/** What describes a screen: its placement, label, settings, session info and version. */
public final class ScreenDescriptor {
    public final Placement placement;
    public final String label;
    public final Settings settings;
    public final SessionInfo sessionInfo;
    public final String version;

    public ScreenDescriptor(Placement placement, String label, Settings settings,
            SessionInfo sessionInfo, String version) {
        this.placement = placement;
        this.label = label;
        this.settings = settings;
        this.sessionInfo = sessionInfo;
        this.version = version;
    }
}
