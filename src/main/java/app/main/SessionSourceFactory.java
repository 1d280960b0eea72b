/*
 * A Factory subclass that passes asList, the app info and the config provider to its base
 * constructor.
 */
package app.main;

/** Gives the session source. */
public final class SessionSourceFactory extends Factory {
    public SessionSourceFactory(AppInfo appInfo, ValueProvider config) {
        super(asList, appInfo, config);
    }
}
