/*
 * Each get yields a six-entry list in argument order. The three ValueProvider inputs are read
 * again on every call, unless one is a LateBinding; form is ignored.
 */
package app.main;

/** Builds the detail. */
public final class DetailFactory extends Factory {
    public DetailFactory(AppInfo appInfo, ValueProvider detailSource, ValueProvider detailExtras,
            NavigatorModule navigator, SessionStore store, ValueProvider pagerSource, int form) {
        super(asList, appInfo, detailSource, detailExtras, navigator, store, pagerSource);
    }
}
