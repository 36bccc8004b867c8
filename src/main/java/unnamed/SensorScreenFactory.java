/*
 * Builds, in its constructor, a graph of provider objects for a sensor-driven screen from an
 * AppComponent, an AppModule, a SectionDao and a HostContext, and keeps the nodes it needs later
 * as public final fields. Shared nodes such as sensorFactory, statusSensor, optionsProvider,
 * dataSourceProvider and sensorHolderProvider are reached through many wrappers that differ only
 * by an integer tag. Those wrappers are grouped into ListProviders, which SetProvider or
 * MessageFactory2 wrap to form the field providers. createController reads the sensor, order and
 * view objects held by hostEnv and hostContext, pulls values from those providers, calls
 * buildEventHandlers, and packs everything into a ScreenState and then a ScreenController. The
 * constructor also links pendingTasks to its delegate, and createController passes pendingTasks on
 * lazily.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SensorScreenFactory extends ScreenUtils {
    public final AppComponent appComponent;
    public final AppModule appModule;
    public final HostContext hostContext;
    public final SectionDao hostEnv;
    public final FutureProvider resultProvider;
    public final FutureProvider pluginsProvider;
    public final FutureProvider optionsProvider;
    public final FutureProvider trackerProvider;
    public final FutureProvider sensorHolderProvider;
    public final FutureProvider handlerSetProvider;
    public final FutureProvider carouselHandlersProvider;
    public final FutureProvider screenPairProvider;
    public final FutureProvider lifecycleStateProvider;
    public final FutureProvider runtimeProvider;
    public final FutureProvider extraHandlersProvider;
    public final FutureProvider inputHandlersProvider;
    public final FutureProvider locationProvider;
    public final FutureProvider dataSourceProvider;
    public final FutureProvider eventSourceProvider;
    public final FutureProvider branchProvider;
    public final FutureProvider tailProvider;
    public final FutureProvider pyramidProvider;
    public final FutureProvider funnelProvider;
    public final PendingTasks pendingTasks;
    public final FutureProvider snackProvider;
    public final FutureProvider screenFactoryProvider;

    // Wires the provider graph of the screen; each ListProviders takes single providers first, set providers second.
    public SensorScreenFactory(AppComponent appComponent, AppModule appModule, SectionDao hostEnv, HostContext hostContext) {
        this.appComponent = appComponent;
        this.appModule = appModule;
        this.hostContext = hostContext;
        this.hostEnv = hostEnv;
        // hostEnv is wrapped by ReferenceSupplier under tags 0 and 3 here and under 2 and 1
        // further down, and hostContext by JsonSender under tag 3 here and 0, 1 and 2 later. Each
        // tag makes a separate object over the same source, so a consumer given the wrong tag
        // still compiles but receives a different supplier.
        ReferenceSupplier hostEnvRef = new ReferenceSupplier(hostEnv, 0);
        JsonSender hostContextRef = new JsonSender(hostContext, 3);
        ReferenceSupplier hostEnvRef2 = new ReferenceSupplier(hostEnv, 3);
        FutureProvider contextProvider = appModule.contextProvider;
        FutureProvider schedulerProvider = appComponent.schedulerProvider;
        FutureProvider modelProvider = appComponent.modelProvider;
        Provider3 registryProvider = appComponent.registryProvider;
        // sensorFactory is the only input of four ChainedProvider wrappers (tags 9, 8, 10 and 1)
        // that feed the plugin list, the runtime list, eventSourceProvider and the fan list.
        // Changing its seven constructor arguments therefore affects all four at once.
        FutureProvider sensorFactory = FutureProvider.memoize(new SensorFactory(contextProvider, hostEnvRef, hostContextRef, hostEnvRef2, schedulerProvider, modelProvider, registryProvider));
        FutureProvider sensorChain = FutureProvider.memoize(new ChainedProvider(sensorFactory, 9));
        FutureProvider styleProvider = appComponent.styleProvider;
        FutureProvider mappedStyle = FutureProvider.memoize(new MappedProvider(styleProvider, 12));
        // dataProvider is read from hostEnv via tag 0. It feeds messageProvider and, together with
        // resultProvider, three separate CombineProvider instances under tags 5, 4 and 6.
        FutureProvider dataProvider = FutureProvider.memoize(new IndexedProvider(hostEnvRef, 0));
        ScreenHostProvider hostProvider = appComponent.hostProvider;
        FallbackProvider fallbackProvider = Defaults.INSTANCE;
        FutureProvider messageProvider = FutureProvider.memoize(new MessageFactory2(hostProvider, dataProvider, fallbackProvider, 1));
        ContextWrapperProvider contextWrapper = appComponent.contextWrapperProvider;
        FutureProvider mapProvider = FutureProvider.memoize(new PairProvider(contextWrapper, messageProvider, 0));
        FutureProvider combinedProvider = FutureProvider.memoize(new CombineProvider(messageProvider, mappedStyle, 3));
        FutureProvider executorProvider = appComponent.executorProvider;
        // Because the fields are blank finals, Java rejects any this.field read that comes before
        // the field's assignment. resultProvider must be set here, before secondaryChain,
        // resultData and resultData2 read it, and the same holds for every other field read
        // further down.
        this.resultProvider = FutureProvider.memoize(new ResultCombiner(mappedStyle, mapProvider, executorProvider, combinedProvider, schedulerProvider));
        FutureProvider secondaryChain = FutureProvider.memoize(new CombineProvider(this.resultProvider, dataProvider, 5));
        // Two IntProvider layers are nested: tag 16 wraps tag 15, which wraps hostContextRef.
        // Neither layer is memoize-wrapped, and only the outer one enters the plugin list.
        IntProvider hostContextProvider = new IntProvider(15, hostContextRef);
        IntProvider wrappedHostContext = new IntProvider(16, hostContextProvider);
        // Every ArrayList in this constructor is sized to the exact number of add calls it
        // receives; keep the two in step when adding entries. Adds to the two lists are
        // interleaved, but each list keeps its own add order. Here the singles are [sensorChain,
        // wrappedHostContext] and the sets are [pluginSetProvider, extraPluginSetProvider,
        // secondaryChain].
        List providerList = new ArrayList<>(2);
        List handlerList = new ArrayList<>(3);
        handlerList.add(appModule.pluginSetProvider);
        handlerList.add(appModule.extraPluginSetProvider);
        providerList.add(sensorChain);
        handlerList.add(secondaryChain);
        providerList.add(wrappedHostContext);
        ListProviders handlers = new ListProviders(providerList, handlerList);
        this.pluginsProvider = FutureProvider.memoize(new SetProvider(handlers, 3));
        // optionsProvider is paired with executorProvider eight times, under tags 4, 9, 3, 6, 10,
        // 7, 8 and 5. The pairs feed the options, tasks, carousel, runtime, location, callback,
        // branch and funnel lists in that order. The (Provider3) cast on executorProvider is
        // checked at run time and throws ClassCastException if the object does not implement it.
        this.optionsProvider = FutureProvider.memoize(Checks.INSTANCE);
        FutureProvider optionsPair = FutureProvider.memoize(new PairProvider(this.optionsProvider, (Provider3) executorProvider, 4));
        ReferenceSupplier hostEnvRef3 = new ReferenceSupplier(hostEnv, 2);
        FutureProvider contextMapper = FutureProvider.memoize(new MappedProvider(contextWrapper, 24));
        FutureProvider hookProvider = FutureProvider.memoize(Hook.INSTANCE);
        Configs configs = appComponent.configs;
        FutureProvider buttonPanelProvider = appComponent.buttonPanelProvider;
        FutureProvider appConfigProvider = appComponent.appConfigProvider;
        // comboProvider combines contextWrapper, configs, contextMapper (tag 24), hookProvider,
        // the button panel and appConfigProvider. It feeds formProvider here and
        // screenFactoryProvider at the end of the constructor.
        FutureProvider comboProvider = FutureProvider.memoize(new ComboProvider(contextWrapper, configs, contextMapper, hookProvider, buttonPanelProvider, appConfigProvider));
        FutureProvider layoutProvider = appComponent.layoutProvider;
        FutureProvider layoutParamsProvider = appComponent.layoutParamsProvider;
        FutureProvider viewModelProvider = appModule.viewModelProvider;
        // formProvider is a second ComboProvider that nests comboProvider and reads hostEnv
        // through tags 0 and 2. Its only consumer is sensorHolderProvider.
        FutureProvider formProvider = FutureProvider.memoize(new ComboProvider(layoutProvider, layoutParamsProvider, hostEnvRef, hostEnvRef3, comboProvider, viewModelProvider));
        JsonSender hostContextRef0 = new JsonSender(hostContext, 0);
        FutureProvider optionsPair2 = FutureProvider.memoize(new PairProvider(this.optionsProvider, (Provider3) executorProvider, 9));
        List taskProviders = new ArrayList<>(1);
        List taskSetProviders = new ArrayList<>(1);
        taskSetProviders.add(appModule.taskSetProvider);
        taskProviders.add(optionsPair2);
        ListProviders tasks = new ListProviders(taskProviders, taskSetProviders);
        // taskProvider is built from the tasks list plus hostEnv tags 0 and 3 under
        // MessageFactory2 tag 5. It feeds sensorHolderProvider directly, and the runtime and
        // callback lists through ThunkProvider tags 13 and 14.
        FutureProvider taskProvider = FutureProvider.memoize(new MessageFactory2(tasks, hostEnvRef, hostEnvRef2, 5));
        // trackerProvider reads hostEnv tag 3 through IntProvider 9. The same instance goes to
        // sensorHolderProvider, ScreenCompose, screenFactoryProvider and createController.
        this.trackerProvider = FutureProvider.memoize(new IntProvider(9, hostEnvRef2));
        FutureProvider audioHandlers = appModule.audioHandlersProvider;
        FutureProvider axisFilterProvider = appComponent.axisFilterProvider;
        FutureProvider velocityTracker = appModule.velocityTrackerProvider;
        ZoneProvider zoneProvider = appModule.zoneProvider;
        ListProviders extraSetProviders = appModule.extraSetProviders;
        // BigProvider takes sixteen positional arguments, most of them FutureProvider, so swapping
        // two compiles silently. The resulting sensorHolderProvider is reached through
        // ThunkProvider tags 25, 24, 27, 29, 26 and 28, through ChainedProvider tag 0, and
        // directly in buildEventHandlers.
        this.sensorHolderProvider = FutureProvider.memoize(new BigProvider(contextWrapper, executorProvider, appConfigProvider, hostEnvRef2, hostEnvRef, audioHandlers, formProvider, hostContextRef0, hostContextRef, axisFilterProvider, velocityTracker, viewModelProvider, zoneProvider, taskProvider, this.trackerProvider, extraSetProviders));
        ThunkProvider sensorThunk = new ThunkProvider(this.sensorHolderProvider, 25);
        HeaderProvider headerProvider = appComponent.headerProvider;
        // headerMap combines hostEnv tag 0 with headerProvider under MapProvider tag 0. It enters
        // the options list through ChainedProvider 13, which, like the ThunkProviders, is not
        // memoize-wrapped.
        FutureProvider headerMap = FutureProvider.memoize(new MapProvider(hostEnvRef, headerProvider, 0));
        ChainedProvider headerChain = new ChainedProvider(headerMap, 13);
        List optionProviders = new ArrayList<>(4);
        List optionSetProviders = new ArrayList<>(2);
        optionProviders.add(appModule.optionProvider);
        optionSetProviders.add(appModule.optionSetProvider);
        optionSetProviders.add(appModule.extraOptionSetProvider);
        optionProviders.add(optionsPair);
        optionProviders.add(sensorThunk);
        optionProviders.add(headerChain);
        ListProviders options = new ListProviders(optionProviders, optionSetProviders);
        // handlerSetProvider is built from four singles and two sets. It also reaches the branch
        // list through a memoize-wrapped ThunkProvider 12 and ChainedProvider 2, and goes to
        // screenFactoryProvider directly.
        this.handlerSetProvider = FutureProvider.memoize(new SetProvider(options, 4));
        FutureProvider estimatorProvider = appComponent.estimatorProvider;
        FutureProvider statusBarProvider = appComponent.statusBarProvider;
        // statusSensor is a second SensorFactory with a different set of seven inputs. It is
        // chained under tags 6, 7, 3 and 5 into the carousel, runtime, variant and pyramid lists.
        FutureProvider statusSensor = FutureProvider.memoize(new SensorFactory(contextWrapper, estimatorProvider, modelProvider, hostEnvRef2, hostEnvRef, statusBarProvider, fallbackProvider));
        FutureProvider statusChain = FutureProvider.memoize(new ChainedProvider(statusSensor, 6));
        FutureProvider optionsPair3 = FutureProvider.memoize(new PairProvider(this.optionsProvider, (Provider3) executorProvider, 3));
        FutureProvider predicateProvider = appComponent.predicateProvider;
        ScopedProvider scopedProvider = appModule.scopedProvider;
        // switchingProvider pairs predicateProvider with scopedProvider under tag 1. The later
        // contextSwitch instead pairs contextWrapper with scopedProvider under tag 0.
        FutureProvider switchingProvider = FutureProvider.memoize(new SwitchingProvider(predicateProvider, scopedProvider, 1));
        FutureProvider switchingChain = FutureProvider.memoize(new ChainedProvider(switchingProvider, 4));
        ThunkProvider sensorThunk2 = new ThunkProvider(this.sensorHolderProvider, 24);
        List carouselProviders = new ArrayList<>(5);
        List carouselSetProviders = new ArrayList<>(3);
        carouselProviders.add(appModule.carouselProvider);
        carouselProviders.add(appModule.carouselItemProvider);
        carouselSetProviders.add(appModule.carouselSetProvider);
        carouselSetProviders.add(appModule.extraCarouselSetProvider);
        carouselProviders.add(statusChain);
        carouselProviders.add(optionsPair3);
        carouselSetProviders.add(switchingChain);
        carouselProviders.add(sensorThunk2);
        ListProviders carousel = new ListProviders(carouselProviders, carouselSetProviders);
        this.carouselHandlersProvider = FutureProvider.memoize(new SetProvider(carousel, 0));
        this.screenPairProvider = FutureProvider.memoize(new PairBuilder((Provider3) contextWrapper, (Provider3) hostProvider, (Provider3) hostEnvRef, (Provider3) hostContextRef, (Provider3) modelProvider, 10));
        // lifecycleStateProvider takes screenPairProvider as an input, so it must be built after
        // it. It is then used through ThunkProvider 8 in the runtime list, through the
        // hostContext-bound ThunkProvider 9 in the event list, and directly in buildEventHandlers.
        this.lifecycleStateProvider = FutureProvider.memoize(new PairBuilder(contextWrapper, hostContextRef, hostEnvRef, hostProvider, this.screenPairProvider, 1));
        ThunkProvider lifecycleThunk = new ThunkProvider(this.lifecycleStateProvider, 8);
        // hostMessage reads hostContext tag 3, modelProvider and hostEnv tag 0. It is wrapped only
        // by IntProvider 4 and is never memoize-wrapped.
        MessageFactory2 hostMessage = new MessageFactory2(hostContextRef, modelProvider, hostEnvRef, 2);
        IntProvider hostMessageProvider = new IntProvider(4, hostMessage);
        FutureProvider statusChain2 = FutureProvider.memoize(new ChainedProvider(statusSensor, 7));
        FutureProvider sensorChain2 = FutureProvider.memoize(new ChainedProvider(sensorFactory, 8));
        FutureProvider optionsPair4 = FutureProvider.memoize(new PairProvider(this.optionsProvider, (Provider3) executorProvider, 6));
        FutureProvider outerPanelProvider = appModule.outerPanelProvider;
        FutureProvider outerPanelMapper = FutureProvider.memoize(new MappedProvider(outerPanelProvider, 14));
        ThunkProvider taskThunk = new ThunkProvider(taskProvider, 13);
        ThunkProvider sensorThunk3 = new ThunkProvider(this.sensorHolderProvider, 27);
        // resultData has the same two inputs as secondaryChain and resultData2 but uses tag 4. The
        // three are separate instances that feed the runtime, plugin and snack set lists
        // respectively.
        FutureProvider resultData = FutureProvider.memoize(new CombineProvider(this.resultProvider, dataProvider, 4));
        List runtimeProviders = new ArrayList<>(10);
        List runtimeSetProviders = new ArrayList<>(3);
        runtimeProviders.add(appModule.runtimeProvider);
        runtimeProviders.add(appModule.runtimeItemProvider);
        runtimeSetProviders.add(appModule.runtimeSetProvider);
        runtimeSetProviders.add(appModule.extraRuntimeSetProvider);
        runtimeProviders.add(lifecycleThunk);
        runtimeProviders.add(hostMessageProvider);
        runtimeProviders.add(statusChain2);
        runtimeProviders.add(sensorChain2);
        runtimeProviders.add(optionsPair4);
        runtimeProviders.add(outerPanelMapper);
        runtimeProviders.add(taskThunk);
        runtimeProviders.add(sensorThunk3);
        runtimeSetProviders.add(resultData);
        ListProviders runtime = new ListProviders(runtimeProviders, runtimeSetProviders);
        // runtimeProvider is built from the ten singles and three sets above. Its only consumer in
        // this class is dataSourceProvider.
        this.runtimeProvider = FutureProvider.memoize(new SetProvider(runtime, 2));
        ChainedProvider sensorHolderChain = new ChainedProvider(this.sensorHolderProvider, 0);
        List viewProviders = new ArrayList<>(1);
        List viewSetProviders = new ArrayList<>(1);
        viewSetProviders.add(appModule.viewSetProvider);
        viewProviders.add(sensorHolderChain);
        ListProviders views = new ListProviders(viewProviders, viewSetProviders);
        // extraHandlersProvider combines viewSetProvider with sensorHolderProvider under
        // ChainedProvider 0. It is read by ScreenCompose and createController.
        this.extraHandlersProvider = FutureProvider.memoize(new SetProvider(views, 19));
        FutureProvider layoutMap = FutureProvider.memoize(new MapProvider(hostEnvRef, layoutProvider, 1));
        ThunkProvider layoutThunk = new ThunkProvider(layoutMap, 23);
        List motionProviders = new ArrayList<>(1);
        List motionSetProviders = new ArrayList<>(1);
        motionSetProviders.add(appModule.motionSetProvider);
        motionProviders.add(layoutThunk);
        ListProviders motions = new ListProviders(motionProviders, motionSetProviders);
        // inputHandlersProvider combines motionSetProvider with a thunk (tag 23) over layoutMap,
        // which maps hostEnv tag 0 onto layoutProvider. ControllerProvider and createController
        // both read it.
        this.inputHandlersProvider = FutureProvider.memoize(new SetProvider(motions, 21));
        FutureProvider optionsPair5 = FutureProvider.memoize(new PairProvider(this.optionsProvider, (Provider3) executorProvider, 10));
        List locationProviders = new ArrayList<>(1);
        List locationSetProviders = new ArrayList<>(1);
        locationSetProviders.add(appModule.locationSetProvider);
        locationProviders.add(optionsPair5);
        ListProviders locations = new ListProviders(locationProviders, locationSetProviders);
        this.locationProvider = FutureProvider.memoize(new SetProvider(locations, 20));
        FutureProvider optionsPair6 = FutureProvider.memoize(new PairProvider(this.optionsProvider, (Provider3) executorProvider, 7));
        ThunkProvider taskThunk2 = new ThunkProvider(taskProvider, 14);
        List callbackProviders = new ArrayList<>(2);
        List callbackSetProviders = new ArrayList<>(1);
        callbackSetProviders.add(appModule.callbackSetProvider);
        callbackProviders.add(optionsPair6);
        callbackProviders.add(taskThunk2);
        ListProviders callbacks = new ListProviders(callbackProviders, callbackSetProviders);
        // callbackProvider and variantProvider are local: their only consumer is
        // dataSourceProvider.
        FutureProvider callbackProvider = FutureProvider.memoize(new SetProvider(callbacks, 8));
        FutureProvider statusChain3 = FutureProvider.memoize(new ChainedProvider(statusSensor, 3));
        ThunkProvider sensorThunk4 = new ThunkProvider(this.sensorHolderProvider, 29);
        List variantProviders = new ArrayList<>(2);
        List variantSetProviders = new ArrayList<>(1);
        variantSetProviders.add(appModule.variantSetProvider);
        variantProviders.add(statusChain3);
        variantProviders.add(sensorThunk4);
        ListProviders variants = new ListProviders(variantProviders, variantSetProviders);
        FutureProvider variantProvider = FutureProvider.memoize(new SetProvider(variants, 10));
        // dataSourceProvider combines hostEnv tag 0 with the runtime, callback and variant sets.
        // It is reached through ThunkProvider 6 in the pyramid set list, ThunkProvider 7 in the
        // event set list, ThunkProvider 10 in the snack set list, and directly in
        // buildEventHandlers.
        this.dataSourceProvider = FutureProvider.memoize(new TripleProvider(hostEnvRef, this.runtimeProvider, callbackProvider, variantProvider));
        this.eventSourceProvider = FutureProvider.memoize(new ChainedProvider(sensorFactory, 10));
        FutureProvider handlerThunk = FutureProvider.memoize(new ThunkProvider(this.handlerSetProvider, 12));
        ChainedProvider handlerChain = new ChainedProvider(handlerThunk, 2);
        FutureProvider optionsPair7 = FutureProvider.memoize(new PairProvider(this.optionsProvider, (Provider3) executorProvider, 8));
        List branchProviders = new ArrayList<>(2);
        List branchSetProviders = new ArrayList<>(1);
        branchSetProviders.add(appModule.branchSetProvider);
        branchProviders.add(handlerChain);
        branchProviders.add(optionsPair7);
        ListProviders branches = new ListProviders(branchProviders, branchSetProviders);
        this.branchProvider = FutureProvider.memoize(new SetProvider(branches, 9));
        // The tail group has no single providers, so its content comes from tailSetProvider alone.
        // Collections.EMPTY_LIST is immutable, so an add to tailProviders would throw
        // UnsupportedOperationException.
        List tailProviders = Collections.EMPTY_LIST;
        List tailSetProviders = new ArrayList<>(1);
        tailSetProviders.add(appModule.tailSetProvider);
        ListProviders tail = new ListProviders(tailProviders, tailSetProviders);
        this.tailProvider = FutureProvider.memoize(new SetProvider(tail, 24));
        ThunkProvider dataSourceThunk = new ThunkProvider(this.dataSourceProvider, 6);
        FutureProvider statusChain4 = FutureProvider.memoize(new ChainedProvider(statusSensor, 5));
        List pyramidProviders = new ArrayList<>(1);
        List pyramidSetProviders = new ArrayList<>(1);
        // In the pyramid group the data-source thunk sits in the set list, while statusChain4 is
        // the only single.
        pyramidSetProviders.add(dataSourceThunk);
        pyramidProviders.add(statusChain4);
        ListProviders pyramid = new ListProviders(pyramidProviders, pyramidSetProviders);
        this.pyramidProvider = FutureProvider.memoize(new SetProvider(pyramid, 13));
        FutureProvider optionsPair8 = FutureProvider.memoize(new PairProvider(this.optionsProvider, (Provider3) executorProvider, 5));
        ThunkProvider sensorThunk5 = new ThunkProvider(this.sensorHolderProvider, 26);
        List funnelProviders = new ArrayList<>(2);
        List funnelSetProviders = new ArrayList<>(1);
        funnelSetProviders.add(appModule.funnelSetProvider);
        funnelProviders.add(optionsPair8);
        funnelProviders.add(sensorThunk5);
        ListProviders funnel = new ListProviders(funnelProviders, funnelSetProviders);
        // funnelSet stays unwrapped and local. MessageFactory2 tag 4 combines it with the fan
        // group, whose set list is the immutable empty list, and with appConfigProvider.
        SetProvider funnelSet = new SetProvider(funnel, 1);
        FutureProvider sensorChain3 = FutureProvider.memoize(new ChainedProvider(sensorFactory, 1));
        List fanProviders = new ArrayList<>(1);
        List fanSetProviders = Collections.EMPTY_LIST;
        fanProviders.add(sensorChain3);
        ListProviders fan = new ListProviders(fanProviders, fanSetProviders);
        this.funnelProvider = FutureProvider.memoize(new MessageFactory2(funnelSet, fan, appConfigProvider, 4));
        // These two ThunkProviders take hostContext as an extra first argument. Only they feed the
        // event lists, whereas the other dataSourceProvider and lifecycleStateProvider thunks do
        // not take it.
        ThunkProvider dataSourceThunk2 = new ThunkProvider(hostContext, this.dataSourceProvider, 7);
        ThunkProvider lifecycleThunk2 = new ThunkProvider(hostContext, this.lifecycleStateProvider, 9);
        ScreenEvents screenEvents = new ScreenEvents(hostContext, contextProvider, hostProvider, hostEnvRef, scopedProvider);
        ThunkProvider sensorThunk6 = new ThunkProvider(this.sensorHolderProvider, 28);
        List eventProviders = new ArrayList<>(9);
        List eventSetProviders = new ArrayList<>(5);
        eventProviders.add(appModule.eventProvider);
        eventSetProviders.add(appModule.eventSetProvider);
        eventProviders.add(appModule.touchEventProvider);
        eventProviders.add(appModule.keyEventProvider);
        eventSetProviders.add(appModule.touchEventSetProvider);
        eventSetProviders.add(appModule.keyEventSetProvider);
        eventSetProviders.add(appModule.focusEventSetProvider);
        eventProviders.add(appModule.focusEventProvider);
        eventProviders.add(appModule.scrollEventProvider);
        eventSetProviders.add(dataSourceThunk2);
        eventProviders.add(lifecycleThunk2);
        eventProviders.add(screenEvents);
        eventProviders.add(this.eventSourceProvider);
        eventProviders.add(sensorThunk6);
        ListProviders events = new ListProviders(eventProviders, eventSetProviders);
        // The event group holds nine singles and five sets, mirroring most of the sources
        // buildEventHandlers reads directly. It reaches the rest of the graph only through this
        // ContainerProvider passed to ScreenCompose.
        ContainerProvider eventContainer = new ContainerProvider(hostContext, events, 2);
        ReferenceSupplier hostEnvRef1 = new ReferenceSupplier(hostEnv, 1);
        FutureProvider moduleSettingsProvider = appModule.moduleSettingsProvider;
        FutureProvider nameProvider = appModule.nameProvider;
        // hostEnvPair reads hostEnv through tags 0, 1 and 2 and uses the same
        // moduleSettingsProvider and nameProvider that createController reads for ScreenInfo.
        PairBuilder hostEnvPair = new PairBuilder(hostEnvRef, hostEnvRef1, moduleSettingsProvider, hostEnvRef3, nameProvider, 4);
        List resetProviders = new ArrayList<>(1);
        List resetSetProviders = new ArrayList<>(1);
        resetSetProviders.add(appModule.resetSetProvider);
        resetProviders.add(appModule.resetProvider);
        ListProviders resets = new ListProviders(resetProviders, resetSetProviders);
        SetProvider resetSet = new SetProvider(resets, 6);
        FlagHolder flagHolder = appModule.flagHolder;
        FutureProvider settingsProvider = appComponent.settingsProvider;
        // ScreenCompose takes eleven positional inputs, and ControllerProvider is its only
        // consumer.
        ScreenCompose compose = new ScreenCompose(hostEnvRef2, hostEnvRef, this.pluginsProvider, eventContainer, flagHolder, hostEnvPair, this.optionsProvider, resetSet, this.extraHandlersProvider, this.trackerProvider, settingsProvider);
        JsonSender hostContextRef1 = new JsonSender(hostContext, 1);
        JsonSender hostContextRef2 = new JsonSender(hostContext, 2);
        // pendingTasks is created without a delegate and handed to ControllerProvider first. Its
        // delegate, which wraps controllerHolder and so ControllerProvider, is attached
        // afterwards. This ordering lets the two refer to each other, so setDelegate must stay
        // after controllerProvider is built.
        this.pendingTasks = new PendingTasks();
        UiFlagProvider uiFlagProvider = appModule.uiFlagProvider;
        ControllerProvider controllerProvider = new ControllerProvider(compose, contextProvider, hostContextRef1, hostContextRef0, hostContextRef, hostContextRef2, uiFlagProvider, this.inputHandlersProvider, this.pendingTasks, executorProvider);
        IntProvider controllerHolder = new IntProvider(3, controllerProvider);
        ScreenWrapperProvider screenWrapperProvider = appModule.screenWrapperProvider;
        PendingTasks.setDelegate(this.pendingTasks, new PairBuilder(contextProvider, screenWrapperProvider, scopedProvider, controllerHolder, modelProvider, 15));
        ThunkProvider dataSourceThunk3 = new ThunkProvider(this.dataSourceProvider, 10);
        SwitchingProvider contextSwitch = new SwitchingProvider(contextWrapper, scopedProvider, 0);
        FutureProvider contextSwitchProvider = FutureProvider.memoize(new IntProvider(7, contextSwitch));
        ThunkProvider contextSwitchThunk = new ThunkProvider(contextSwitchProvider, 11);
        // executorContainer binds hostContext tag 3 to executorProvider under tag 7. IntProvider 5
        // wraps it for the snack set list.
        ContainerProvider executorContainer = new ContainerProvider(hostContextRef, executorProvider, 7);
        IntProvider executorContainerProvider = new IntProvider(5, executorContainer);
        FutureProvider resultData2 = FutureProvider.memoize(new CombineProvider(this.resultProvider, dataProvider, 6));
        List snackProviders = new ArrayList<>(1);
        List snackSetProviders = new ArrayList<>(4);
        snackSetProviders.add(appModule.snackSetProvider);
        snackSetProviders.add(dataSourceThunk3);
        snackProviders.add(contextSwitchThunk);
        snackSetProviders.add(executorContainerProvider);
        snackSetProviders.add(resultData2);
        ListProviders snacks = new ListProviders(snackProviders, snackSetProviders);
        // snackProvider combines contextProvider, the snack group (one single and four sets) and
        // hostEnv tag 0 under MessageFactory2 tag 6.
        this.snackProvider = FutureProvider.memoize(new MessageFactory2(contextProvider, snacks, hostEnvRef, 6));
        // hostMessageProvider2 is used twice: inside contextPair and again as its own argument to
        // ScreenFactoryCall.
        FutureProvider hostMessageProvider2 = FutureProvider.memoize(new MessageFactory2(contextProvider, hostProvider, hostEnvRef, 3));
        FutureProvider contextPair = FutureProvider.memoize(new PairProvider((Provider3) contextProvider, hostMessageProvider2, 2));
        UrlProvider urlProvider = appModule.urlProvider;
        MappedProvider urlMapper = new MappedProvider(urlProvider, 13);
        List urlProviders = new ArrayList<>(1);
        List urlSetProviders = new ArrayList<>(1);
        urlSetProviders.add(appModule.urlSetProvider);
        urlProviders.add(urlMapper);
        ListProviders urls = new ListProviders(urlProviders, urlSetProviders);
        FutureProvider urlSetProvider = FutureProvider.memoize(new SetProvider(urls, 12));
        // hostEnvPair2 reads hostEnv tags 3 and 0 plus the scheduler, model and app config
        // providers under PairBuilder tag 3.
        FutureProvider hostEnvPair2 = FutureProvider.memoize(new PairBuilder(hostEnvRef2, hostEnvRef, schedulerProvider, modelProvider, appConfigProvider, 3));
        FutureProvider pipProvider = appModule.pipProvider;
        FutureProvider pipCallbackProvider = appModule.pipCallbackProvider;
        // ScreenFactoryCall takes twenty-two positional provider arguments. Many share the
        // FutureProvider type, so reordering them compiles without error.
        this.screenFactoryProvider = FutureProvider.memoize(new ScreenFactoryCall(this.carouselHandlersProvider, this.handlerSetProvider, pipProvider, this.branchProvider, pipCallbackProvider, executorProvider, this.snackProvider, this.resultProvider, contextPair, hostMessageProvider2, axisFilterProvider, urlSetProvider, statusBarProvider, layoutProvider, modelProvider, this.locationProvider, comboProvider, hookProvider,
                settingsProvider, hostEnvPair2, this.trackerProvider, registryProvider));
    }

    // Collects every event handler of the screen and hands them to the host context.
    public final EventHandlers buildEventHandlers() {
        // The capacity of 14 is only an initial size. The builder receives nine single add calls
        // and five addAll calls whose sizes depend on the providers.
        HandlerSetBuilder builder = HandlerSet.builderWithCapacity(14);
        AppModule appModule = this.appModule;
        builder.add(appModule.eventProvider.get());
        builder.addAll((Iterable) appModule.eventSetProvider.get());
        builder.add(appModule.touchEventProvider.get());
        builder.add(appModule.keyEventProvider.get());
        // The activity state's entries come from SetUtils.entriesFor under DEFAULT_KEY, the same
        // key later used for the sensor holder entry.
        ActivityState activityState = (ActivityState) appModule.activityStateProvider.get();
        Key defaultKey = ExecutorHolder.DEFAULT_KEY;
        Assertions2.checkNotNull(defaultKey);
        Set keyedEntries = SetUtils.entriesFor(activityState, defaultKey);
        Assertions2.checkNotNull(keyedEntries);
        builder.addAll((Set) keyedEntries);
        builder.addAll(appModule.appData.eventHandlers);
        // Collections.EMPTY_SET holds no elements, so this addAll contributes nothing.
        Set emptySet = Collections.EMPTY_SET;
        Assertions2.checkNotNull(emptySet);
        builder.addAll((Set) emptySet);
        builder.add(appModule.focusEventProvider.get());
        builder.add(appModule.scrollEventProvider.get());
        DataSource dataSource = (DataSource) this.dataSourceProvider.get();
        Key sourceKey = ExecutorHolder.SOURCE_KEY;
        // The data source and the JsonSendTask built below are both keyed by SOURCE_KEY, and the
        // lifecycle state is keyed by LIFECYCLE_KEY.
        Set sourceEntries = Collections.singleton(new Entry(dataSource, sourceKey));
        Assertions2.checkNotNull(sourceEntries);
        builder.addAll((Set) sourceEntries);
        LifecycleState lifecycleState = (LifecycleState) this.lifecycleStateProvider.get();
        builder.add(new Entry(lifecycleState, ExecutorHolder.LIFECYCLE_KEY));
        Context context = (Context) appModule.contextProvider.get();
        BitmapOwner bitmapOwner = appModule.bitmapOwner;
        // componentConfig comes from the parent of appComponent, and order from hostEnv. Both are
        // checked with Assertions2.checkNotNull, as is moduleOptions from bitmapOwner, before
        // JsonSendTask receives them.
        ComponentConfig componentConfig = this.appComponent.parent.componentConfig;
        Assertions2.checkNotNull(componentConfig);
        Order order = (Order) this.hostEnv.order;
        Assertions2.checkNotNull(order);
        ModuleOptions moduleOptions = (ModuleOptions) bitmapOwner.options;
        Assertions2.checkNotNull(moduleOptions);
        // A new JsonSendTask with tag 0 is created on every call to this method.
        builder.add(new Entry(new JsonSendTask(context, componentConfig, order, moduleOptions, 0), sourceKey));
        builder.add(this.eventSourceProvider.get());
        SensorHolder sensorHolder = (SensorHolder) this.sensorHolderProvider.get();
        builder.add(new Entry(sensorHolder, defaultKey));
        HandlerSet handlers = builder.build();
        // hostContext converts the finished HandlerSet into the EventHandlers that
        // createController places into ScreenState.
        return this.hostContext.toEventHandlers(handlers);
    }

    /**
     * Assembles the screen state from hostEnv, the field providers and a fresh event handler set,
     * then binds it to hostContext's overlay host, view, callback and window holder. Each call
     * builds new ScreenInfo, EventRegistry and ScreenState objects.
     */
    public final ScreenController createController() {
        SectionDao hostEnv = this.hostEnv;
        // hostEnv's sensor and order fields are cast and checked before use. A value of another
        // type fails the cast with ClassCastException.
        Sensor sensor = (Sensor) hostEnv.sensor;
        Assertions2.checkNotNull(sensor);
        Order order = (Order) hostEnv.order;
        Assertions2.checkNotNull(order);
        ScreenPlugins plugins = (ScreenPlugins) this.pluginsProvider.get();
        // buildEventHandlers runs on every call, so each controller gets a newly built HandlerSet.
        EventHandlers eventHandlers = buildEventHandlers();
        AppModule appModule = this.appModule;
        AppConfig config = appModule.appData.config;
        String label = (String) hostEnv.label;
        ModuleSettings moduleSettings = (ModuleSettings) appModule.moduleSettingsProvider.get();
        AdSizeInfo adSizeInfo = hostEnv.adSizeInfo();
        String name = (String) appModule.nameProvider.get();
        // label is cast but not passed to checkNotNull, unlike order. adSizeInfo is computed by
        // calling hostEnv.adSizeInfo().
        ScreenInfo screenInfo = new ScreenInfo(order, label, moduleSettings, adSizeInfo, name);
        ScreenOptions screenOptions = (ScreenOptions) this.optionsProvider.get();
        AppData appData = appModule.appData;
        // Capacity 2 is only an initial size: the builder receives appData.stateHandlers plus one
        // StateStore entry under DEFAULT_KEY.
        HandlerSetBuilder builder = HandlerSet.builderWithCapacity(2);
        builder.addAll(appData.stateHandlers);
        StateStore stateStore = (StateStore) appModule.stateStoreProvider.get();
        Key defaultKey = ExecutorHolder.DEFAULT_KEY;
        Assertions2.checkNotNull(defaultKey);
        builder.add(new Entry(stateStore, defaultKey));
        HandlerSet stateHandlers = builder.build();
        EventRegistry eventRegistry = new EventRegistry(stateHandlers);
        ExtraHandlers extraHandlers = (ExtraHandlers) this.extraHandlersProvider.get();
        ScreenTracker tracker = (ScreenTracker) this.trackerProvider.get();
        AppComponent appComponent = this.appComponent;
        RuntimeSettings settings = (RuntimeSettings) appComponent.settingsProvider.get();
        ScreenState screenState = new ScreenState(sensor, order, plugins, eventHandlers, config, screenInfo, screenOptions, eventRegistry, extraHandlers, tracker, settings);
        Context context = (Context) appModule.contextProvider.get();
        HostContext hostContext = this.hostContext;
        // overlayHost, view and binding are passed to checkNotNull, while callback and
        // windowHolder are only cast before reaching ScreenController.
        OverlayHost overlayHost = (OverlayHost) hostContext.overlayHost;
        Assertions2.checkNotNull(overlayHost);
        View view = (View) hostContext.view;
        Assertions2.checkNotNull(view);
        ScreenCallback callback = (ScreenCallback) hostContext.callback;
        WindowHolder windowHolder = (WindowHolder) hostContext.windowHolder;
        ModuleBinding binding = (ModuleBinding) appModule.moduleHolder.binding;
        Assertions2.checkNotNull(binding);
        InputHandlers inputHandlers = (InputHandlers) this.inputHandlersProvider.get();
        // FutureProvider.lazy wraps the pendingTasks instance whose delegate the constructor
        // already attached.
        LazyValue lazyTasks = FutureProvider.lazy(this.pendingTasks);
        Executor executor = (Executor) appComponent.executorProvider.get();
        return new ScreenController(screenState, context, overlayHost, view, callback, windowHolder, binding, inputHandlers, lazyTasks, executor);
    }
}
