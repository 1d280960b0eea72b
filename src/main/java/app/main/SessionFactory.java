/*
 * Hands asList and the session source factory to the Factory base.
 */
package app.main;

/** Builds the session. */
public final class SessionFactory extends Factory {
    public SessionFactory(SessionSourceFactory source, int form) {
        super(asList, source);
    }
}
