package app.main;

/** The module that provides the toolbar from the activity scope. */
public final class ToolbarModule {
    public final ActivityScope activityScope;

    public ToolbarModule(ActivityScope activityScope) {
        this.activityScope = activityScope;
    }
}
