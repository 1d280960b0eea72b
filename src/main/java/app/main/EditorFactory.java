/*
 * Each get yields a seven-entry list in argument order. The providers are read again on every
 * call, and a null provider fails at that get.
 */
package app.main;

/** Builds the editor. */
public final class EditorFactory extends Factory {
    public EditorFactory(AppInfo appInfo, ValueProvider detailSource, NavigatorModule navigator,
            SessionStore store, ValueProvider pagerSource, ValueProvider editorSource,
            ValueProvider dependency) {
        super(asList, appInfo, detailSource, navigator, store, pagerSource, editorSource,
                dependency);
    }
}
