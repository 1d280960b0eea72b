package app.main;

import java.util.Set;

/**
 * The module's bindings a screen reads as they are: the logger, the screen flags and the extra
 * flags.
 */
public final class ModuleBindings {
    public final EventLogger logger;
    public final Set<FlagEntry> screenFlags;
    public final Set<FlagEntry> extraFlags;

    public ModuleBindings(EventLogger logger, Set<FlagEntry> screenFlags,
            Set<FlagEntry> extraFlags) {
        this.logger = logger;
        this.screenFlags = screenFlags;
        this.extraFlags = extraFlags;
    }
}
