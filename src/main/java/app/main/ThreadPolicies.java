package app.main;

/** The thread policies flag entries run under. */
public final class ThreadPolicies {
    /** The policy of most entries. */
    public static final ThreadPolicy defaultPolicy = new ThreadPolicy();
    /** The policy of the job entry and the view flag. */
    public static final ThreadPolicy jobPolicy = new ThreadPolicy();
    /** The policy of the context entry. */
    public static final ThreadPolicy contextPolicy = new ThreadPolicy();
}
