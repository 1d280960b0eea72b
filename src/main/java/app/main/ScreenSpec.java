/*
 * Holds the eight inputs a screen is made from. Every field is final, and the constructor copies
 * each argument into the field of the same name. Screen keeps one ScreenSpec as its spec. The
 * descriptor inside it has a placement field of its own, separate from the placement held here.
 */
package app.main;

/**
 * What a screen is made from: window, placement, session, flags, logger, descriptor, execution
 * handler and flag group.
 */
public final class ScreenSpec {
    public final WindowInfo window;
    public final Placement placement;
    public final SessionModel session;
    public final FlagSet flags;
    public final EventLogger logger;
    public final ScreenDescriptor descriptor;
    public final ExecutionHandler executionHandler;
    public final FlagGroup flagGroup;

    public ScreenSpec(WindowInfo window, Placement placement, SessionModel session, FlagSet flags,
            EventLogger logger, ScreenDescriptor descriptor, ExecutionHandler executionHandler,
            FlagGroup flagGroup) {
        this.window = window;
        this.placement = placement;
        this.session = session;
        this.flags = flags;
        this.logger = logger;
        this.descriptor = descriptor;
        this.executionHandler = executionHandler;
        this.flagGroup = flagGroup;
    }
}
