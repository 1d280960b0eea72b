package app.main;

/** Binds the session into the state set. */
public final class SessionBinding extends Factory {
    public SessionBinding(ValueProvider session) {
        super(asList, session);
    }
}
