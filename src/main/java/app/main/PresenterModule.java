package app.main;

/** The module that provides presenters from the activity scope. */
public final class PresenterModule {
    public final ActivityScope activityScope;

    public PresenterModule(ActivityScope activityScope) {
        this.activityScope = activityScope;
    }
}
