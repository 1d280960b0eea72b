package app.main;

import android.content.Context;

/**
 * The view flag of a flag set: the context, the environment's tracker, the placement and the
 * platform's host.
 */
public final class ViewFlag {
    public final Context context;
    public final Tracker tracker;
    public final Placement placement;
    public final Host host;

    public ViewFlag(Context context, Tracker tracker, Placement placement, Host host) {
        this.context = context;
        this.tracker = tracker;
        this.placement = placement;
        this.host = host;
    }
}
