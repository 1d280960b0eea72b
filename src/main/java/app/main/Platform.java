/*
 * Holds the module's Host, set once at construction and never changed.
 */
package app.main;

/** The module's platform. */
public final class Platform {
    public final Host host;

    public Platform(Host host) {
        this.host = host;
    }
}
