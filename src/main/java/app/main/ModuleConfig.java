/*
 * Carries everything the module hands one component: the module's bindings, its services, its
 * platform and forty-eight value providers. Every field is final and the constructor only copies
 * each argument into the field of the same name, so the object never changes once built and holds
 * no logic of its own. The providers fall into three groups, marked by the field comments: those
 * the component reads itself, those its factories take, and the items and groups fed into its
 * sets. Because forty-eight parameters share the type ValueProvider, the compiler cannot catch two
 * of them given in the wrong order.
 */
package app.main;

/** What the module hands a component. */
public final class ModuleConfig {
    /**
     * The logger and the two flag sets, which a screen uses as they are rather than through a
     * provider.
     */
    public final ModuleBindings bindings;
    public final InstanceHolder services;
    /**
     * Wraps the module's Host; a component reaches the host through this field.
     */
    public final Platform platform;
    /** Providers the component reads itself. */
    public final ValueProvider contextProvider, settingsProvider, versionProvider, keyValueProvider,
            metricsProvider, primaryFlag, secondaryFlag, tertiaryFlag, extraFlag, rootExtras;
    /** Providers its factories take. */
    public final ValueProvider pagerDependency, screenDependency, screenExtraDependency,
            screenExtras, editorDependency, extraBindings, screenOptions, layoutSource,
            configSource, hashSource, rootDependency;
    /** The items and groups of its sets. */
    public final ValueProvider sessionBindings, sessionExtraBindings, listBinding, listBindings,
            listExtraBindings, interactorBinding, interactorExtraBinding, interactorBindings,
            interactorExtraBindings, converterBindings, repositoryBinding, repositoryExtraBinding,
            repositoryBindings, repositoryExtraBindings, listenerBindings, downloadBindings,
            syncHelperBindings, bundleBindings, messageBindings, statusBindings, flagGroup,
            extraFlagGroup, optionalFlagGroup, handlerBindings, handlerBinding, stateBindings,
            hashBindings;

    /**
     * Parameters run in the same order as the fields are declared: the three plain values, then
     * the ten providers the component reads, the eleven its factories take and the twenty-seven
     * for its sets. Any two providers can be swapped without a compile error, so when a parameter
     * is added or moved, every caller should be checked against this list name by name.
     */
    public ModuleConfig(ModuleBindings bindings, InstanceHolder services, Platform platform,
            ValueProvider contextProvider, ValueProvider settingsProvider,
            ValueProvider versionProvider, ValueProvider keyValueProvider,
            ValueProvider metricsProvider, ValueProvider primaryFlag, ValueProvider secondaryFlag,
            ValueProvider tertiaryFlag, ValueProvider extraFlag, ValueProvider rootExtras,
            ValueProvider pagerDependency, ValueProvider screenDependency,
            ValueProvider screenExtraDependency, ValueProvider screenExtras,
            ValueProvider editorDependency, ValueProvider extraBindings,
            ValueProvider screenOptions, ValueProvider layoutSource, ValueProvider configSource,
            ValueProvider hashSource, ValueProvider rootDependency, ValueProvider sessionBindings,
            ValueProvider sessionExtraBindings, ValueProvider listBinding,
            ValueProvider listBindings, ValueProvider listExtraBindings,
            ValueProvider interactorBinding, ValueProvider interactorExtraBinding,
            ValueProvider interactorBindings, ValueProvider interactorExtraBindings,
            ValueProvider converterBindings, ValueProvider repositoryBinding,
            ValueProvider repositoryExtraBinding, ValueProvider repositoryBindings,
            ValueProvider repositoryExtraBindings, ValueProvider listenerBindings,
            ValueProvider downloadBindings, ValueProvider syncHelperBindings,
            ValueProvider bundleBindings, ValueProvider messageBindings,
            ValueProvider statusBindings, ValueProvider flagGroup, ValueProvider extraFlagGroup,
            ValueProvider optionalFlagGroup, ValueProvider handlerBindings,
            ValueProvider handlerBinding, ValueProvider stateBindings, ValueProvider hashBindings) {
        // No argument is checked or wrapped, so a null provider is stored as given and only shows
        // up as a NullPointerException when something calls get on it.
        this.bindings = bindings;
        this.services = services;
        this.platform = platform;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.versionProvider = versionProvider;
        this.keyValueProvider = keyValueProvider;
        this.metricsProvider = metricsProvider;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
        this.extraFlag = extraFlag;
        this.rootExtras = rootExtras;
        this.pagerDependency = pagerDependency;
        this.screenDependency = screenDependency;
        this.screenExtraDependency = screenExtraDependency;
        this.screenExtras = screenExtras;
        this.editorDependency = editorDependency;
        this.extraBindings = extraBindings;
        this.screenOptions = screenOptions;
        this.layoutSource = layoutSource;
        this.configSource = configSource;
        this.hashSource = hashSource;
        this.rootDependency = rootDependency;
        // When these go into a ProviderSet, an item's value is added as one element, while a
        // group's value is cast to a Collection and spread out. A provider passed in the wrong
        // role therefore either fails with a ClassCastException or lands in the set as a single
        // nested element.
        this.sessionBindings = sessionBindings;
        this.sessionExtraBindings = sessionExtraBindings;
        this.listBinding = listBinding;
        this.listBindings = listBindings;
        this.listExtraBindings = listExtraBindings;
        this.interactorBinding = interactorBinding;
        this.interactorExtraBinding = interactorExtraBinding;
        this.interactorBindings = interactorBindings;
        this.interactorExtraBindings = interactorExtraBindings;
        this.converterBindings = converterBindings;
        this.repositoryBinding = repositoryBinding;
        this.repositoryExtraBinding = repositoryExtraBinding;
        this.repositoryBindings = repositoryBindings;
        this.repositoryExtraBindings = repositoryExtraBindings;
        this.listenerBindings = listenerBindings;
        this.downloadBindings = downloadBindings;
        this.syncHelperBindings = syncHelperBindings;
        this.bundleBindings = bundleBindings;
        this.messageBindings = messageBindings;
        this.statusBindings = statusBindings;
        this.flagGroup = flagGroup;
        this.extraFlagGroup = extraFlagGroup;
        this.optionalFlagGroup = optionalFlagGroup;
        this.handlerBindings = handlerBindings;
        this.handlerBinding = handlerBinding;
        this.stateBindings = stateBindings;
        this.hashBindings = hashBindings;
    }
}
