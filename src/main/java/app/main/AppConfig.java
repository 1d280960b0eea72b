/*
 * Holds the inputs a component is built from: the environment holder, the app handler and info,
 * and thirteen value providers that factories take as sources. Each field is final and set once by
 * the constructor, with no checks. A null provider is stored as it is and fails only when a
 * Factory's get reads it.
 */
package app.main;

/** What the app hands a component. */
public final class AppConfig {
    public final InstanceHolder environment;
    public final AppHandler handler;
    public final AppInfo appInfo;
    /** The executor, and the sources its factories take. */
    public final ValueProvider executorSource, repositorySource, clockSource, profileSource,
            pagerSource, recordSource, reportSource, navigationSource, screenMetrics, detailSource,
            detailExtras, editorSource, keySource;

    /**
     * Arguments map onto the fields in the order they are declared. Many of them share the
     * ValueProvider type, so swapping two of them still compiles and wires the wrong source.
     */
    public AppConfig(InstanceHolder environment, AppHandler handler, AppInfo appInfo,
            ValueProvider executorSource, ValueProvider repositorySource, ValueProvider clockSource,
            ValueProvider profileSource, ValueProvider pagerSource, ValueProvider recordSource,
            ValueProvider reportSource, ValueProvider navigationSource, ValueProvider screenMetrics,
            ValueProvider detailSource, ValueProvider detailExtras, ValueProvider editorSource,
            ValueProvider keySource) {
        this.environment = environment;
        this.handler = handler;
        this.appInfo = appInfo;
        this.executorSource = executorSource;
        this.repositorySource = repositorySource;
        this.clockSource = clockSource;
        this.profileSource = profileSource;
        this.pagerSource = pagerSource;
        this.recordSource = recordSource;
        this.reportSource = reportSource;
        this.navigationSource = navigationSource;
        this.screenMetrics = screenMetrics;
        this.detailSource = detailSource;
        this.detailExtras = detailExtras;
        this.editorSource = editorSource;
        this.keySource = keySource;
    }
}
