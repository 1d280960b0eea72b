/*
 * Builds the dependency graph for one screen. The constructor wires dozens of providers from
 * AppConfig, ModuleConfig, AppContext and ActivityScope, and each provider is handed the providers
 * built before it. Several providers take a ProviderSet made of two lists: single providers
 * (items) and providers of collections (groups). createScreen, newCommandSet, newQuerySet,
 * newSnapshot and the getters only read from these providers. buildFlags assembles a fresh FlagSet
 * on every call. A LateBinding closes a loop in the graph: ScreenAssembly receives the binding
 * first, and its delegate is set afterwards.
 */
package app.main;

import android.content.Context;
import android.view.View;

import base.DefaultFactories;
import collect.ProviderSetBuilder;
import common.BindingRegistry;
import common.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ScreenComponentImpl extends ScreenComponent
{
    public final AppConfig appConfig;
    public final ModuleConfig moduleConfig;
    public final BindingRegistry bindingRegistry;
    public final ActivityScope activityScope;
    public final AppContext appContext;
    public final SessionStore sessionStore;
    /**
     * Every ValueProvider field is assigned exactly once in the constructor, each through
     * Memoizer.of over a factory.
     */
    public final ValueProvider repositoryProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider dispatcherProvider;
    public final ValueProvider networkProvider;
    public final ValueProvider authProvider;
    public final ValueProvider tokenProvider;
    public final ValueProvider profileProvider;
    public final ValueProvider syncProvider;
    public final PresenterModule presenterModule;
    public final ValueProvider viewModelProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider loggerProvider;
    public final NavigatorModule navigatorModule;
    public final DialogModule dialogModule;
    public final ValueProvider pagerProvider;
    public final ToolbarModule toolbarModule;
    public final ValueProvider screenProvider;
    public final ValueProvider listProvider;
    public final ValueProvider detailProvider;
    public final ValueProvider editorProvider;
    public final ValueProvider searchProvider;
    public final ValueProvider filterProvider;
    public final ValueProvider interactorProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider validatorProvider;
    public final ValueProvider formatterProvider;
    public final ValueProvider mapperProvider;
    public final ValueProvider converterProvider;
    public final ValueProvider paymentProvider;
    /**
     * getRepository, newCommandSet, newQuerySet and newSnapshot read this provider.
     * repositoryProvider is a different provider, and it only feeds cacheProvider and
     * eventProvider.
     */
    public final ValueProvider repositoryHolder;
    public final ValueProvider recordProvider;
    public final ValueProvider listenerProvider;
    public final ValueProvider uploadProvider;
    public final ValueProvider downloadProvider;
    public final ValueProvider remoteProvider;
    public final ValueProvider syncHelperProvider;
    public final ValueProvider jobProvider;
    public final ValueProvider eventProvider;
    public final ValueProvider timerProvider;
    public final ValueProvider scheduleProvider;
    public final ValueProvider bundleProvider;
    public final ValueProvider messageProvider;
    public final ValueProvider pushProvider;
    public final ValueProvider notifierProvider;
    public final ValueProvider statusProvider;
    public final ValueProvider logProvider;
    public final ValueProvider reportProvider;
    /**
     * The delegate is assigned later in the constructor, after this object has already been passed
     * to ScreenAssembly.
     */
    public final LateBinding lateBinding;
    public final ValueProvider sessionProvider;
    public final ValueProvider cookieProvider;
    public final ValueProvider stateProvider;
    public final ValueProvider keyProvider;
    public final ValueProvider signerProvider;
    public final ValueProvider hashProvider;
    public final ValueProvider rootProvider;

    /**
     * The order of statements matters here: each field or local is read only after it has been
     * assigned. Moving a line above the provider it takes would hand that factory a value that is
     * not ready yet.
     */
    public ScreenComponentImpl(final AppConfig appConfig, final ModuleConfig moduleConfig, final AppContext appContext, final ActivityScope activityScope) {
        this.appConfig = appConfig;
        this.moduleConfig = moduleConfig;
        // A registry created for this component alone, shared by CacheFactory and EventFactory.
        this.bindingRegistry = new BindingRegistry();
        // Used only by the lifecycle binding that joins the view-model set.
        final LifecycleHolder lifecycleHolder = new LifecycleHolder();
        this.activityScope = activityScope;
        this.appContext = appContext;
        // A single SessionStore is shared by every factory below that takes it.
        this.sessionStore = new SessionStore(appContext);
        this.repositoryProvider = Memoizer.of(new RepositoryFactory(moduleConfig.contextProvider, this.sessionStore, appConfig.repositorySource, 0));
        this.cacheProvider = Memoizer.of(new CacheFactory(this.bindingRegistry, this.repositoryProvider, 1));
        this.clockProvider = Memoizer.of(new ClockListenerFactory(appConfig.clockSource, 1));
        this.dispatcherProvider = Memoizer.of(new DispatcherFactory(1, this.sessionStore));
        final AppHandler handler = appConfig.handler;
        // networkPolicy, taskRunner and tokenPolicy are read from static fields, not from the
        // configs, so every component built reads the same fields.
        final NetworkPolicy networkPolicy = SharedBindings.networkPolicy;
        this.networkProvider = Memoizer.of(new NetworkFactory(this.sessionStore, handler, this.dispatcherProvider, networkPolicy, 0));
        final AppInfo appInfo = appConfig.appInfo;
        this.authProvider = Memoizer.of(new AuthJobFactory(appInfo, this.networkProvider, 0));
        final TokenPolicy tokenPolicy = TokenDefaults.tokenPolicy;
        this.tokenProvider = Memoizer.of(new TokenFactory(this.networkProvider, this.clockProvider, tokenPolicy, 0));
        // profileProvider depends on clock, auth and token. In turn it feeds sync, payment, cookie
        // and root, and it is read by newSnapshot.
        this.profileProvider = Memoizer.of(new ProfileFactory(this.clockProvider, this.authProvider, appConfig.executorSource, this.tokenProvider, appConfig.profileSource));
        final TaskRunner taskRunner = SharedBindings.taskRunner;
        this.syncProvider = Memoizer.of(new SyncFactory(this.profileProvider, taskRunner, this.dispatcherProvider, 0));
        this.presenterModule = new PresenterModule(activityScope);
        final PresenterSource presenterSource = new PresenterSource(this.presenterModule);
        final LifecycleBindingFactory lifecycleBinding = new LifecycleBindingFactory(lifecycleHolder, presenterSource, 2);
        // Each list's capacity equals the number of adds that follow: 2 items (cacheProvider and
        // lifecycleBinding) and 3 groups. syncProvider goes into the groups list even though it is
        // a single provider.
        final List<ValueProvider> viewModelItems = new ArrayList<ValueProvider>(2);
        final List<ValueProvider> viewModelGroups = new ArrayList<ValueProvider>(3);
        viewModelGroups.add(moduleConfig.sessionBindings);
        viewModelGroups.add(moduleConfig.sessionExtraBindings);
        viewModelItems.add(this.cacheProvider);
        viewModelGroups.add(this.syncProvider);
        viewModelItems.add(lifecycleBinding);
        // ViewModelNotifierFactory backs both this provider and notifierProvider, with different
        // arguments. Its value is what createScreen and getSession cast to SessionModel.
        this.viewModelProvider = Memoizer.of(new ViewModelNotifierFactory(new ProviderSet(viewModelItems, viewModelGroups), 1));
        // Uses the shared executor factory directly. Many later factories take executorProvider
        // together with appConfig.executorSource.
        this.executorProvider = Memoizer.of(DefaultFactories.executorFactory);
        this.loggerProvider = Memoizer.of(new LoggerFactory(this.executorProvider, appConfig.executorSource, 0));
        this.navigatorModule = new NavigatorModule(appContext);
        this.dialogModule = new DialogModule(appContext);
        // moduleConfig.pagerDependency is passed to both PagerFactory and ScreenFactory.
        this.pagerProvider = Memoizer.of(new PagerFactory(appConfig.pagerSource, appConfig.recordSource, sessionStore, this.dialogModule, moduleConfig.pagerDependency, 1));
        this.toolbarModule = new ToolbarModule(activityScope);
        // Takes 14 dependencies. Its value is used by five screen bindings built below and by
        // buildFlags.
        this.screenProvider = Memoizer.of(new ScreenFactory(appConfig.appInfo, appConfig.executorSource, appConfig.reportSource, this.navigatorModule, sessionStore, moduleConfig.screenDependency, this.pagerProvider, this.toolbarModule, this.presenterModule, appConfig.navigationSource, moduleConfig.screenExtraDependency, appConfig.screenMetrics, moduleConfig.pagerDependency, moduleConfig.screenExtras));
        // The screen*Binding objects are not wrapped in Memoizer.of. Each takes screenProvider and
        // taskRunner and goes straight into a provider set.
        final ScreenListBinding screenListBinding = new ScreenListBinding(this.screenProvider, taskRunner, 0);
        // 3 items (listBinding, loggerProvider, screenListBinding) and 2 groups.
        final List<ValueProvider> listItems = new ArrayList<ValueProvider>(3);
        final List<ValueProvider> listGroups = new ArrayList<ValueProvider>(2);
        listItems.add(moduleConfig.listBinding);
        listGroups.add(moduleConfig.listBindings);
        listGroups.add(moduleConfig.listExtraBindings);
        listItems.add(this.loggerProvider);
        listItems.add(screenListBinding);
        this.listProvider = Memoizer.of(new ListFactory(0, new ProviderSet(listItems, listGroups)));
        this.detailProvider = Memoizer.of(new DetailFactory(appConfig.appInfo, appConfig.detailSource, appConfig.detailExtras, this.navigatorModule, sessionStore, appConfig.pagerSource, 1));
        this.editorProvider = Memoizer.of(new EditorFactory(appConfig.appInfo, appConfig.detailSource, this.navigatorModule, sessionStore, appConfig.pagerSource, appConfig.editorSource, moduleConfig.editorDependency));
        // SearchJobFactory also builds jobProvider, from a different set of arguments.
        this.searchProvider = Memoizer.of(new SearchJobFactory(this.detailProvider, taskRunner, this.editorProvider, 2));
        this.filterProvider = Memoizer.of(new FilterConverterFactory(this.executorProvider, appConfig.executorSource, 2));
        final ScreenInteractorBinding screenInteractorBinding = new ScreenInteractorBinding(this.screenProvider, taskRunner, 0);
        // 5 items and 2 groups. The two module bindings come first, then search, filter and the
        // screen binding.
        final List<ValueProvider> interactorItems = new ArrayList<ValueProvider>(5);
        final List<ValueProvider> interactorGroups = new ArrayList<ValueProvider>(2);
        interactorItems.add(moduleConfig.interactorBinding);
        interactorItems.add(moduleConfig.interactorExtraBinding);
        interactorGroups.add(moduleConfig.interactorBindings);
        interactorGroups.add(moduleConfig.interactorExtraBindings);
        interactorItems.add(this.searchProvider);
        interactorItems.add(this.filterProvider);
        interactorItems.add(screenInteractorBinding);
        this.interactorProvider = Memoizer.of(new InteractorFactory(new ProviderSet(interactorItems, interactorGroups), 1));
        this.contextProvider = Memoizer.of(new ContextFactory(appConfig.appInfo, this.presenterModule, sessionStore, appConfig.handler, 0));
        final ContextBinding contextBinding = new ContextBinding(activityScope, this.contextProvider, 0);
        // validatorProvider and pushProvider are both built from detailProvider and
        // editorProvider.
        this.validatorProvider = Memoizer.of(new ValidatorFactory(this.detailProvider, this.editorProvider));
        this.formatterProvider = Memoizer.of(new FormatterFactory(this.executorProvider, appConfig.executorSource));
        this.mapperProvider = Memoizer.of(new MapperFactory(this.executorProvider, appConfig.executorSource));
        final List<ValueProvider> converterItems = new ArrayList<ValueProvider>(1);
        final List<ValueProvider> converterGroups = new ArrayList<ValueProvider>(1);
        converterGroups.add(moduleConfig.converterBindings);
        converterItems.add(this.mapperProvider);
        // Converters come from mapperProvider plus moduleConfig.converterBindings.
        // FilterConverterFactory also backs filterProvider, converterTask and hashBinding, each
        // time with different arguments.
        this.converterProvider = Memoizer.of(new FilterConverterFactory(new ProviderSet(converterItems, converterGroups), sessionStore, 3));
        final ConverterBinding converterBinding = new ConverterBinding(this.converterProvider, taskRunner, 0);
        final ScreenRepositoryBinding screenRepositoryBinding = new ScreenRepositoryBinding(this.screenProvider, taskRunner, 0);
        this.paymentProvider = Memoizer.of(new PaymentLogStateFactory(this.profileProvider, taskRunner, this.dispatcherProvider, 0));
        // 7 items and 3 groups. paymentProvider goes into the groups list, after the two module
        // collections.
        final List<ValueProvider> repositoryItems = new ArrayList<ValueProvider>(7);
        final List<ValueProvider> repositoryGroups = new ArrayList<ValueProvider>(3);
        repositoryItems.add(this.moduleConfig.repositoryBinding);
        repositoryItems.add(this.moduleConfig.repositoryExtraBinding);
        repositoryGroups.add(this.moduleConfig.repositoryBindings);
        repositoryGroups.add(this.moduleConfig.repositoryExtraBindings);
        repositoryItems.add(contextBinding);
        repositoryItems.add(this.validatorProvider);
        repositoryItems.add(this.formatterProvider);
        repositoryItems.add(converterBinding);
        repositoryItems.add(screenRepositoryBinding);
        repositoryGroups.add(this.paymentProvider);
        // Merges module repository bindings with the context, validator, formatter, converter and
        // screen bindings, which is why it is built only after all of those exist.
        this.repositoryHolder = Memoizer.of(new RepositoryHolderFactory(new ProviderSet(repositoryItems, repositoryGroups), 1));
        this.recordProvider = Memoizer.of(new RecordRemoteFactory(this.sessionStore, this.appConfig.recordSource, 1));
        final RecordBinding recordBinding = new RecordBinding(this.recordProvider);
        final List<ValueProvider> listenerItems = new ArrayList<ValueProvider>(1);
        final List<ValueProvider> listenerGroups = new ArrayList<ValueProvider>(1);
        listenerGroups.add(this.moduleConfig.listenerBindings);
        listenerItems.add(recordBinding);
        // The listener set holds recordBinding plus moduleConfig.listenerBindings. Its value goes
        // to ScreenAssembly, createScreen and newSnapshot.
        this.listenerProvider = Memoizer.of(new ClockListenerFactory(new ProviderSet(listenerItems, listenerGroups), 2));
        this.uploadProvider = Memoizer.of(new UploadFactory(this.executorProvider, this.appConfig.executorSource, 0));
        final List<ValueProvider> downloadItems = new ArrayList<ValueProvider>(1);
        final List<ValueProvider> downloadGroups = new ArrayList<ValueProvider>(1);
        downloadGroups.add(this.moduleConfig.downloadBindings);
        downloadItems.add(this.uploadProvider);
        this.downloadProvider = Memoizer.of(new DownloadFactory(0, new ProviderSet(downloadItems, downloadGroups)));
        // RecordRemoteFactory also builds recordProvider, but from sessionStore and recordSource
        // rather than from the executor pair.
        this.remoteProvider = Memoizer.of(new RecordRemoteFactory(this.executorProvider, this.appConfig.executorSource, 0));
        final FilterConverterFactory converterTask = new FilterConverterFactory(this.converterProvider, taskRunner, 1);
        final List<ValueProvider> syncHelperItems = new ArrayList<ValueProvider>(2);
        final List<ValueProvider> syncHelperGroups = new ArrayList<ValueProvider>(1);
        syncHelperGroups.add(this.moduleConfig.syncHelperBindings);
        syncHelperItems.add(this.remoteProvider);
        syncHelperItems.add(converterTask);
        this.syncHelperProvider = Memoizer.of(new SyncHelperFactory(new ProviderSet(syncHelperItems, syncHelperGroups), 1));
        // Depends on repositoryHolder and syncHelperProvider. Its value is used by jobBinding,
        // jobBindingFactory and buildFlags.
        this.jobProvider = Memoizer.of(new SearchJobFactory(this.sessionStore, this.repositoryHolder, this.syncHelperProvider, 1));
        this.eventProvider = Memoizer.of(new EventFactory(this.bindingRegistry, this.repositoryProvider, 1));
        this.timerProvider = Memoizer.of(new TimerBundleFactory(this.listProvider, 0));
        final TimerBinding timerBinding = new TimerBinding(this.timerProvider, 0);
        this.scheduleProvider = Memoizer.of(new ScheduleFactory(this.executorProvider, this.appConfig.executorSource, 1));
        final List<ValueProvider> bundleItems = new ArrayList<ValueProvider>(2);
        final List<ValueProvider> bundleGroups = new ArrayList<ValueProvider>(1);
        bundleGroups.add(this.moduleConfig.bundleBindings);
        bundleItems.add(timerBinding);
        bundleItems.add(this.scheduleProvider);
        this.bundleProvider = Memoizer.of(new TimerBundleFactory(new ProviderSet(bundleItems, bundleGroups), 1));
        // An empty immutable list stands for no items, so the message set carries only
        // moduleConfig.messageBindings.
        final List<ValueProvider> messageItems = Collections.emptyList();
        final List<ValueProvider> messageGroups = new ArrayList<ValueProvider>(1);
        messageGroups.add(this.moduleConfig.messageBindings);
        this.messageProvider = Memoizer.of(new MessageFactory(new ProviderSet(messageItems, messageGroups)));
        this.pushProvider = Memoizer.of(new PushFactory(this.detailProvider, this.editorProvider));
        final List<ValueProvider> notifierItems = new ArrayList<ValueProvider>(1);
        final List<ValueProvider> notifierGroups = Collections.emptyList();
        notifierItems.add(this.pushProvider);
        this.notifierProvider = Memoizer.of(new ViewModelNotifierFactory(new ProviderSet(notifierItems, notifierGroups), 2));
        this.statusProvider = Memoizer.of(new StatusFactory(this.executorProvider, this.appConfig.executorSource, 0));
        final ScreenReportBinding screenReportBinding = new ScreenReportBinding(this.screenProvider, taskRunner, 0);
        final List<ValueProvider> statusItems = new ArrayList<ValueProvider>(2);
        final List<ValueProvider> statusGroups = new ArrayList<ValueProvider>(1);
        statusGroups.add(this.moduleConfig.statusBindings);
        statusItems.add(this.statusProvider);
        statusItems.add(screenReportBinding);
        // The status set is not wrapped in Memoizer.of. It reaches the rest of the graph only
        // through ReportFactory, next to the log set.
        final StatusSet statusSet = new StatusSet(new ProviderSet(statusItems, statusGroups));
        this.logProvider = Memoizer.of(new PaymentLogStateFactory(this.detailProvider, taskRunner, this.editorProvider, 2));
        final List<ValueProvider> logItems = new ArrayList<ValueProvider>(1);
        final List<ValueProvider> logGroups = Collections.emptyList();
        logItems.add(this.logProvider);
        this.reportProvider = Memoizer.of(new ReportFactory(statusSet, new ProviderSet(logItems, logGroups), this.appConfig.reportSource));
        // This uses the two-argument ScreenRepositoryBinding constructor with jobProvider, unlike
        // the screenProvider form above. It is added as a collection provider.
        final ScreenRepositoryBinding jobBinding = new ScreenRepositoryBinding(activityScope, this.jobProvider);
        final ScopedContextBinding scopedContextBinding = new ScopedContextBinding(activityScope, this.contextProvider, 0);
        final ScopeBinding scopeBinding = new ScopeBinding(activityScope, this.moduleConfig.contextProvider, this.appConfig.handler, this.sessionStore, this.moduleConfig.configSource);
        final ScreenEventBinding screenEventBinding = new ScreenEventBinding(this.screenProvider, taskRunner, 0);
        // The 8 and 4 equal the numbers of addProvider and addCollectionProvider calls that
        // follow.
        final ProviderSetBuilder bindingSetBuilder = new ProviderSetBuilder(8, 4);
        bindingSetBuilder.addProvider(this.moduleConfig.primaryFlag);
        bindingSetBuilder.addProvider(this.moduleConfig.secondaryFlag);
        bindingSetBuilder.addProvider(this.moduleConfig.tertiaryFlag);
        bindingSetBuilder.addCollectionProvider(this.moduleConfig.flagGroup);
        bindingSetBuilder.addCollectionProvider(this.moduleConfig.extraFlagGroup);
        bindingSetBuilder.addCollectionProvider(this.moduleConfig.optionalFlagGroup);
        bindingSetBuilder.addProvider(this.moduleConfig.extraFlag);
        bindingSetBuilder.addCollectionProvider(jobBinding);
        bindingSetBuilder.addProvider(scopedContextBinding);
        bindingSetBuilder.addProvider(scopeBinding);
        bindingSetBuilder.addProvider(this.eventProvider);
        bindingSetBuilder.addProvider(screenEventBinding);
        final BindingSetFactory bindingSetFactory = new BindingSetFactory(activityScope, bindingSetBuilder.build(), 0);
        final StorageModule storageModule = new StorageModule(appContext);
        final DialogHandlerFactory dialogHandlerFactory = new DialogHandlerFactory(this.sessionStore, storageModule, this.moduleConfig.settingsProvider, this.dialogModule, this.moduleConfig.versionProvider);
        final List<ValueProvider> handlerItems = new ArrayList<ValueProvider>(1);
        final List<ValueProvider> handlerGroups = new ArrayList<ValueProvider>(1);
        handlerGroups.add(this.moduleConfig.handlerBindings);
        handlerItems.add(this.moduleConfig.handlerBinding);
        final HandlerSetFactory handlerSetFactory = new HandlerSetFactory(new ProviderSet(handlerItems, handlerGroups));
        // Gathers navigation, session store, view model, binding set, dialog handlers, executor
        // and handler set for ScreenAssembly.
        final ScreenParts screenParts = new ScreenParts(this.navigatorModule, this.sessionStore, this.viewModelProvider, bindingSetFactory, this.moduleConfig.extraBindings, dialogHandlerFactory, this.executorProvider, handlerSetFactory);
        final ScopeHeader scopeHeader = new ScopeHeader(activityScope);
        final ScopeFooter scopeFooter = new ScopeFooter(activityScope);
        // This forms a loop: screenBuilderFactory wraps screenAssemblyFactory, which wraps
        // screenAssembly, which holds lateBinding. Setting lateBinding's delegate to
        // screenBuilderFactory closes the loop without needing a constructor argument.
        this.lateBinding = new LateBinding();
        final ScreenAssembly screenAssembly = new ScreenAssembly(screenParts, this.moduleConfig.contextProvider, scopeHeader, this.toolbarModule, this.presenterModule, scopeFooter, this.moduleConfig.screenOptions, this.listenerProvider, this.lateBinding, this.appConfig.executorSource);
        final ScreenAssemblyFactory screenAssemblyFactory = new ScreenAssemblyFactory(screenAssembly);
        final ScreenBuilderFactory screenBuilderFactory = new ScreenBuilderFactory(this.moduleConfig.contextProvider, this.moduleConfig.layoutSource, this.moduleConfig.configSource, screenAssemblyFactory, 0);
        // The late binding accepts its delegate only once.
        if (this.lateBinding.delegate != null) {
            throw new IllegalStateException();
        }
        // From here, the Memoizer.lazy(lateBinding) value that createScreen builds leads to
        // screenBuilderFactory.
        this.lateBinding.delegate = screenBuilderFactory;
        final AuthJobFactory jobBindingFactory = new AuthJobFactory(activityScope, this.jobProvider);
        final SessionSourceFactory sessionSourceFactory = new SessionSourceFactory(this.appConfig.appInfo, this.moduleConfig.configSource);
        this.sessionProvider = Memoizer.of(new SessionFactory(sessionSourceFactory, 1));
        final SessionBinding sessionBinding = new SessionBinding(this.sessionProvider);
        this.cookieProvider = Memoizer.of(new CookieFactory(this.profileProvider, this.dispatcherProvider));
        final List<ValueProvider> stateItems = new ArrayList<ValueProvider>(1);
        // 1 item (sessionBinding) and 3 groups: stateBindings, jobBindingFactory and
        // cookieProvider.
        final List<ValueProvider> stateGroups = new ArrayList<ValueProvider>(3);
        stateGroups.add(this.moduleConfig.stateBindings);
        stateGroups.add(jobBindingFactory);
        stateItems.add(sessionBinding);
        stateGroups.add(this.cookieProvider);
        this.stateProvider = Memoizer.of(new PaymentLogStateFactory(this.moduleConfig.contextProvider, new ProviderSet(stateItems, stateGroups), this.sessionStore, 3));
        this.keyProvider = Memoizer.of(new KeyFactory(this.moduleConfig.contextProvider, this.appConfig.handler, this.sessionStore, this.appConfig.keySource));
        // signerProvider is built from keyProvider, and both are passed to rootProvider.
        this.signerProvider = Memoizer.of(new SignerFactory(this.moduleConfig.contextProvider, this.keyProvider));
        final FilterConverterFactory hashBinding = new FilterConverterFactory(activityScope, this.moduleConfig.hashSource);
        final List<ValueProvider> hashItems = new ArrayList<ValueProvider>(1);
        final List<ValueProvider> hashGroups = new ArrayList<ValueProvider>(1);
        hashGroups.add(this.moduleConfig.hashBindings);
        hashItems.add(hashBinding);
        this.hashProvider = Memoizer.of(new HashFactory(0, new ProviderSet(hashItems, hashGroups)));
        // Built last because it takes 17 dependencies, including interactor, list, bundle, state,
        // profile, signer, key, hash and download.
        this.rootProvider = Memoizer.of(new RootFactory(this.interactorProvider, this.listProvider, this.moduleConfig.rootDependency, this.bundleProvider, this.moduleConfig.rootExtras, this.appConfig.executorSource, this.stateProvider, this.profileProvider, this.signerProvider, this.keyProvider, this.appConfig.navigationSource, this.hashProvider, this.appConfig.pagerSource, this.appConfig.recordSource, this.appConfig.detailExtras, this.appConfig.editorSource, this.downloadProvider));
    }
    
    @Override
    public final Screen createScreen() {
        // Collects values from appContext, activityScope, moduleConfig and the providers, and
        // checks most of them for null before assembling the Screen.
        final WindowInfo window = this.appContext.window;
        Checks.notNull(window);
        final Placement placement = this.appContext.placement;
        Checks.notNull(placement);
        // The same provider value that getSession returns.
        final SessionModel session = (SessionModel) this.viewModelProvider.get();
        // Every call builds a new FlagSet; see buildFlags.
        final FlagSet flags = buildFlags();
        final EventLogger logger = this.moduleConfig.bindings.logger;
        // The placement is read and checked a second time for the descriptor, so both spec and
        // descriptor get the value current at that read.
        final Placement descriptorPlacement = this.appContext.placement;
        Checks.notNull(descriptorPlacement);
        final String label = this.appContext.label;
        final Settings settings = (Settings) this.moduleConfig.settingsProvider.get();
        final SessionInfo sessionInfo = this.appContext.session();
        final String version = (String) this.moduleConfig.versionProvider.get();
        final ScreenDescriptor descriptor = new ScreenDescriptor(descriptorPlacement, label, settings, sessionInfo, version);
        final ExecutionHandler executionHandler = (ExecutionHandler) this.executorProvider.get();
        // Holds moduleConfig.bindings.screenFlags plus one entry pairing the key-value store with
        // the default thread policy.
        final ItemSetBuilder flagBuilder = new ItemSetBuilder(2);
        flagBuilder.addAll(this.moduleConfig.bindings.screenFlags);
        final KeyValueStore keyValueStore = (KeyValueStore) this.moduleConfig.keyValueProvider.get();
        final ThreadPolicy defaultPolicy = ThreadPolicies.defaultPolicy;
        Checks.notNull(defaultPolicy);
        flagBuilder.add(new FlagEntry(keyValueStore, defaultPolicy));
        final FlagGroup flagGroup = new FlagGroup(flagBuilder.build());
        final ScreenSpec spec = new ScreenSpec(window, placement, session, flags, logger, descriptor, executionHandler, flagGroup);
        final Context context = (Context) this.moduleConfig.contextProvider.get();
        final ViewHost viewHost = this.activityScope.viewHost;
        Checks.notNull(viewHost);
        final View view = this.activityScope.view;
        Checks.notNull(view);
        final LayoutInfo layoutInfo = this.activityScope.layoutInfo;
        final FrameInfo frameInfo = this.activityScope.frameInfo;
        Checks.notNull(frameInfo);
        final ServiceHandle serviceHandle = (ServiceHandle) this.moduleConfig.services.instance;
        Checks.notNull(serviceHandle);
        final ListenerHub listenerHub = (ListenerHub) this.listenerProvider.get();
        // Wraps the late binding instead of reading its delegate now, so the screen builder is
        // reached through lateBinding when it is used.
        final LazyValue screenBuilder = Memoizer.lazy(this.lateBinding);
        final Executor executor = (Executor) this.appConfig.executorSource.get();
        return new Screen(spec, context, viewHost, view, layoutInfo, frameInfo, serviceHandle, listenerHub, screenBuilder, executor);
    }

    /**
     * The arguments and their order match newQuerySet exactly; only the constructed class differs.
     * Each call runs buildFlags again.
     */
    public final CommandSet newCommandSet() {

        return new CommandSet(
            (Interactor) this.interactorProvider.get(),
            (Downloader) this.downloadProvider.get(),
            (Repository) this.repositoryHolder.get(),
            (ListModel) this.listProvider.get(),
            buildFlags(),
            (ExtraState) this.moduleConfig.rootExtras.get(),
            (BundleModel) this.bundleProvider.get(),
            (MessageModel) this.messageProvider.get(),
            (Notifier) this.notifierProvider.get(),
            (ReportModel) this.reportProvider.get()
        );
    }

    public final QuerySet newQuerySet() {

        return new QuerySet(
            (Interactor) this.interactorProvider.get(),
            (Downloader) this.downloadProvider.get(),
            (Repository) this.repositoryHolder.get(),
            (ListModel) this.listProvider.get(),
            buildFlags(),
            (ExtraState) this.moduleConfig.rootExtras.get(),
            (BundleModel) this.bundleProvider.get(),
            (MessageModel) this.messageProvider.get(),
            (Notifier) this.notifierProvider.get(),
            (ReportModel) this.reportProvider.get()
        );
    }

    /**
     * Adds nine entries one at a time, plus the contents of metricsFlags, extraFlags and an empty
     * set, which contributes nothing. Thread policies vary by entry: defaultPolicy for metrics and
     * screenModel, jobPolicy for the job and ViewFlag, and contextPolicy for contextModel.
     * activityScope turns the finished set into a FlagSet.
     */
    public final FlagSet buildFlags() {
        final ItemSetBuilder flagBuilder = new ItemSetBuilder(12);
        flagBuilder.add((FlagEntry) this.moduleConfig.primaryFlag.get());
        flagBuilder.add((FlagEntry) this.moduleConfig.secondaryFlag.get());
        flagBuilder.add((FlagEntry) this.moduleConfig.tertiaryFlag.get());
        final Metrics metrics = (Metrics) this.moduleConfig.metricsProvider.get();
        final ThreadPolicy defaultPolicy = ThreadPolicies.defaultPolicy;
        Checks.notNull(defaultPolicy);
        final Set metricsFlags = FlagSets.flagsFor(metrics, defaultPolicy);
        Checks.notNull(metricsFlags);
        flagBuilder.addAll(metricsFlags);
        flagBuilder.addAll(this.moduleConfig.bindings.extraFlags);
        final Set noFlags = Collections.emptySet();
        Checks.notNull(noFlags);
        flagBuilder.addAll(noFlags);
        flagBuilder.add((FlagEntry) this.moduleConfig.extraFlag.get());
        final Job job = (Job) this.jobProvider.get();
        final ThreadPolicy jobPolicy = ThreadPolicies.jobPolicy;
        // The job is wrapped as a single entry with jobPolicy and added through addAll.
        final Set jobFlags = Collections.singleton(new FlagEntry(job, jobPolicy));
        Checks.notNull(jobFlags);
        flagBuilder.addAll(jobFlags);
        final ContextModel contextModel = (ContextModel) this.contextProvider.get();
        flagBuilder.add(new FlagEntry(contextModel, ThreadPolicies.contextPolicy));
        final Context context = (Context) this.moduleConfig.contextProvider.get();
        final Tracker tracker = (Tracker) this.appConfig.environment.instance;
        Checks.notNull(tracker);
        final Placement placement = this.appContext.placement;
        Checks.notNull(placement);
        final Host host = this.moduleConfig.platform.host;
        Checks.notNull(host);
        // The ViewFlag combines context, tracker, placement and host, and uses jobPolicy, not
        // defaultPolicy.
        flagBuilder.add(new FlagEntry(new ViewFlag(context, tracker, placement, host), jobPolicy));
        // eventProvider's value is already a FlagEntry, so it is cast and added directly, unlike
        // contextModel and screenModel, which are wrapped here.
        flagBuilder.add((FlagEntry) this.eventProvider.get());
        final ScreenModel screenModel = (ScreenModel) this.screenProvider.get();
        flagBuilder.add(new FlagEntry(screenModel, defaultPolicy));
        return activityScope.flagsFrom(flagBuilder.build());
    }
    
    @Override
    public final Repository getRepository() {
        return (Repository) this.repositoryHolder.get();
    }
    
    public final SessionModel getSession() {
        return (SessionModel) this.viewModelProvider.get();
    }
    
    public final State getState() {
        return (State) this.stateProvider.get();
    }
    
    /**
     * Reads the last provider the constructor builds.
     */
    public final Root getRoot() {
        return (Root) this.rootProvider.get();
    }
    
    /**
     * Combines interactor, repository, listeners, state and profile. Unlike the command and query
     * sets, it does not call buildFlags.
     */
    public final Snapshot newSnapshot() {
        return new Snapshot(
            (Interactor) this.interactorProvider.get(),
            (Repository) this.repositoryHolder.get(),
            (ListenerHub) this.listenerProvider.get(),
            (State) this.stateProvider.get(),
            (Profile) this.profileProvider.get()
        );
    }
}
