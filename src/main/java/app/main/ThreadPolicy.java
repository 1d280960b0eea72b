package app.main;

/** The thread a flag entry runs on; ThreadPolicies holds the ones in use. */
public final class ThreadPolicy {
}
