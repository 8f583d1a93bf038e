package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.connection.ClientListener;
import app.connection.CommunicationClient;
import app.connection.ConnectionManager;
import app.di.AppComponent;
import app.di.CardsModule;
import app.gps.LocationState;
import app.inject.InstanceProvider;
import app.main.MainComponent;
import app.places.PermissionHelper;
import app.router.ActivityRouter;
import app.rx.MainSchedulers;
import app.signup.ScreenController;
import app.startup.LaunchComponent;
import app.diagnostics.AppDependencies;
import app.diagnostics.EventLogger;
import app.diagnostics.EventTrackerFactory;
import app.diagnostics.RequestFactory;
import app.passenger.events.ProfileStore;
import app.presentation3.ControllerCache;
import app.session.GrowthSession;
import app.storage.PreferenceStore;
import app.storage.SessionStore;
import app.storage.SharedPreferenceStore;
import app.state.SessionState;
import app.theme.ThemeHolder;
import app.time.Clock;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Provider;

/**
 * The application's root component, built by hand in App.onCreate: the objects that live as long
 * as the process, and the providers ComponentProvider, SwitchingProvider and the payment
 * component (app.localization.AppComponent) read their bindings from.
 */
public final class ApplicationComponent {
    public final Application application;
    public final PreferenceStore preferenceStore;
    /** The same store as preferenceStore (read under this name by the connectivity plugins). */
    public final PreferenceStore preferences;
    public final GrowthSession growthSession;
    public final AppDependencies dependencies;
    public final EventLogger eventLogger;
    public final EventTrackerFactory eventTrackerFactory;
    public final Services services = new Services();
    public final ServiceModule serviceModule = new ServiceModule();

    /** The session-scoped component; set once the session's graph is built. */
    public AppComponent appComponent;
    public ControllerCache controllerCache;
    public ProfileStore profileStore;
    /** The signed-in user's component; null while signed out. */
    public app.user.UserComponent userComponent;
    /** The trip filter module the graph was built with. */
    public app.trips.TripFilter tripFilter;
    public app.resources.ResourceCache resourceCache;
    public app.journeys.JourneyStore journeyStore;
    public app.permissions.PermissionChecker permissionChecker;
    public app.places.PlaceSearch placeSearch;
    public app.rides.RideRepository rideRepository;
    public app.timer.SessionTimer sessionTimer;
    public app.diagnostics.DiagnosticsCollector diagnosticsCollector;
    private app.navigation.Navigator navigator;
    private app.sos.SosLauncher sosLauncher;

    public app.places.PlaceSearch placeSearch() {
        return placeSearch;
    }

    public app.rides.RideRepository rideRepository() {
        return rideRepository;
    }

    public app.timer.SessionTimer sessionTimer() {
        return sessionTimer;
    }

    public app.diagnostics.DiagnosticsCollector diagnosticsCollector() {
        return diagnosticsCollector;
    }

    /** The navigator of the application context, made on first use. */
    public synchronized app.navigation.Navigator navigator() {
        if (navigator == null) {
            navigator = new app.navigation.Navigator(application);
        }
        return navigator;
    }

    /** The phone and SMS launcher of the application context, made on first use. */
    public synchronized app.sos.SosLauncher sosLauncher() {
        if (sosLauncher == null) {
            sosLauncher = new app.sos.SosLauncher(application);
        }
        return sosLauncher;
    }
    public Clock clock;

    /** The launch screens' controller providers; presenters is the same holder as launch.presenters. */
    public final LaunchComponent launch = new LaunchComponent();
    public final LaunchComponent.Presenters presenters = launch.presenters;
    /** The providers of the screens' own controllers (the location dialog's). */
    public final Controllers controllers = new Controllers();
    /** The same growth session as growthSession. */
    public final GrowthSession session;
    /** The session component the top-up screens take their bindings from (the session's appComponent). */
    public AppComponent topUpComponent;
    /** The signed-in part of the app the payment screens use; set once the session's graph is built. */
    public MainComponent mainComponent;
    /** The card screens' module; set where the graph is built. */
    public CardsModule cardsModule;
    /** Opens the system screens (the location permission request). */
    public ActivityRouter activityRouter;
    /** The link to the server, as the launch dialog reconnects it and listens to it. */
    public ConnectionManager connection;
    /** The communication client whose listeners hear about the connection. */
    public CommunicationClient listenerHub;
    /** The app's feature switches (from the remote config). */
    public app.features.FeatureFlags featureFlags;
    /** The screen last registered as paused, and the screen now in front. */
    public ScreenController registeredScreen;
    public ScreenController activeScreen;
    private PermissionHelper permissionHelper;
    private LocationState locationState;

    /** Remote-config settings of the app; set where the graph is built (null until then). */
    public settings.ConfigHolder settings;
    private threading.MainHandler handler;
    /** The signed-in session's live streams the trip screens follow. */
    public final screens.SessionStreams sessionStreams = new screens.SessionStreams();
    /** The extras the server sent with the signed-in session (AuthResponseMessage.extras); null until signed in. */
    public app.protocol.SessionExtras sessionExtras;

    public settings.ConfigHolder getSettings() {
        return settings;
    }

    /**
     * The side menu's bindings: the payment method store, the payment flags and the wallet flag holder; set where the
     * graph is built.
     */
    public Provider paymentMethodStoreProvider;
    public Provider paymentFlagsProvider;
    public Provider flagHolderProvider;
    /**
     * How the payment setup screen the menu opens (with no payment method yet) behaves; set where the graph is
     * built.
     */
    public model.PaymentSetupConfig paymentSetupConfig;

    /** The app's saved settings (a settings.SettingsStore). */
    public settings.SettingsStore settingsStore() {
        return (settings.SettingsStore) services.settingsStoreProvider.get();
    }

    /** The context screen components are built in: the application. */
    public component.ComponentContext componentContext() {
        return new component.ComponentContext(application);
    }

    private vpn.VpnChecker vpnChecker;

    /** Whether a session is open, after each change the sign-in answer made to the session state. */
    public final Observable<Boolean> sessionChanges;
    /** The server's answers to the session request (ConnectionEvent), for the connectivity monitor. */
    public final PublishSubject<Object> connectionEvents = PublishSubject.create();

    /**
     * A request's failures, as retryWhen takes them: where the link dropped (a ConnectionException), the request is sent
     * again once a session is open on the new link (the sign-in's answer); any other failure ends the request.
     */
    public Flowable<Boolean> whenLinkBack(Flowable<Throwable> errors) {
        return errors.flatMapMaybe(error -> error instanceof app.errors.ConnectionException
                ? sessionChanges.filter(open -> open).firstElement() : Maybe.error(error));
    }

    /** The VPN checker of the application context, made on first use. */
    public synchronized vpn.VpnChecker getVpnChecker() {
        if (vpnChecker == null) {
            vpnChecker = new vpn.VpnChecker(application);
        }
        return vpnChecker;
    }

    /** The main-thread handler, made on first use. */
    public synchronized threading.MainHandler getHandler() {
        if (handler == null) {
            handler = new threading.MainHandler();
        }
        return handler;
    }

    public ApplicationComponent(Application application, PreferenceStore preferenceStore, GrowthSession growthSession,
                                AppDependencies dependencies, EventLogger eventLogger, EventTrackerFactory eventTrackerFactory) {
        this.application = application;
        this.preferenceStore = preferenceStore;
        this.preferences = preferenceStore;
        this.growthSession = growthSession;
        this.session = growthSession;
        this.dependencies = dependencies;
        this.eventLogger = eventLogger;
        this.eventTrackerFactory = eventTrackerFactory;
        this.sessionChanges = growthSession.clock.changes.map(state -> state.sessionId != null);
    }

    /**
     * Builds the root component by hand: the app's preferences, the profile's own store (which a
     * logout clears), the session state delivered on the main thread, and the growth session that
     * connects and signs in. Called once from App.onCreate.
     */
    public static ApplicationComponent build(Application application) {
        PreferenceStore preferences = new SharedPreferenceStore(application, "passenger");
        PreferenceStore profilePreferences = new SharedPreferenceStore(application, "passenger_profile");
        Handler main = new Handler(Looper.getMainLooper());
        SessionState sessionState = new SessionState(main::post);
        GrowthSession session = new GrowthSession(Schedulers.io(), sessionState, application.getPackageName());
        ProfileStore profileStore = new ProfileStore(profilePreferences);
        session.connectionManager = profileStore;
        session.sessionStore = new SessionStore(preferences);
        session.requestFactory = new RequestFactory(new ThemeHolder());
        app.config.DefaultRemoteConfig remoteConfigSource = new app.config.DefaultRemoteConfig();
        app.config.RemoteConfigHolder remoteConfig = new app.config.RemoteConfigHolder(remoteConfigSource, null);
        // The registry doubles as the socket's config: the app name and build the session signs in with.
        app.registry.FeatureRegistry registry = new app.registry.FeatureRegistry();
        registry.holder = application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
        try {
            registry.root = String.valueOf(application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionCode);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        app.socket.SocketConfig.current = registry;
        session.listener = new app.devices.DeviceInfoProvider();
        // The auth client reads the saved ids from the profile's store.
        app.interpreter.InterpreterOptions authOptions = new app.interpreter.InterpreterOptions(null, null);
        authOptions.preferences = new app.storage.PreferenceHolder(profileStore);
        session.authClient = new app.recycler.RecyclerViewAdapterHelper(0);
        session.authClient.layoutManager = authOptions;
        app.features.FeatureFlags featureFlags = new app.features.FeatureFlags(remoteConfig);
        session.tracker = new CommunicationClient(preferences, featureFlags, new websocket.OkWebSocketConnector(), registry, session,
                new app.thread.TaskHandler(Looper.getMainLooper()));
        io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler urlWork = new io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler(
                java.util.concurrent.Executors.newSingleThreadExecutor(), false, false);
        // What an earlier run saved is read as the launch first asks the link for its urls (on a device, just after
        // App.onCreate): the url manager, made then, restores the last server's url, and a passenger signed in before
        // signs in again with the installation saved as authPermitId.
        app.connection2.UrlConnectionManager.instance = null;
        app.actions.ClientAction.makeUrlManager = () -> {
            if (session.installationId == null) {
                session.installationId = app.model.Card.of(profileStore.getString("authPermitId", null));
            }
            session.tracker.listeners.add(new app.connection2.UrlConnectionManager(Schedulers.io(), urlWork, urlWork,
                    new app.remoteconfig.ConfigAccessor(remoteConfig, Observable.never()), preferences, () -> 5L,
                    new app.signup.TripContext(null), new app.resolve.Resolver(), new String[0]));
        };
        EventLogger eventLogger = new EventLogger("Analytics");
        EventLogger.install(eventLogger);
        di.AppComponentHolder.component = () -> () -> (app.diagnostics.TrackerProvider) name -> eventLogger.logEvent(name, null);
        ApplicationComponent component = new ApplicationComponent(application, preferences, session,
                new AppDependencies(null), eventLogger, new EventTrackerFactory(null));
        component.profileStore = profileStore;
        component.listenerHub = session.tracker;
        component.featureFlags = featureFlags;
        component.settings = new settings.ConfigHolder(remoteConfigSource);
        // The lifecycle parts read the analytics sink and the trace factory from the app's dependencies.
        component.dependencies.analyticsProvider = () -> eventLogger;
        component.dependencies.trackerFactoryProvider = () -> component.eventTrackerFactory;
        component.services.schedulerProvider = Schedulers::io;
        return component;
    }

    /** The handler the screens' timers tick on (the main thread's). */
    public android.os.Handler timerHandler() {
        return getHandler();
    }

    /** The main-thread handler, under the name the screens ask for it by. */
    public threading.MainHandler handler() {
        return getHandler();
    }

    /** The main-thread handler, under the name the trip screens ask for it by. */
    public threading.MainHandler mainHandler() {
        return getHandler();
    }

    /** The application's context, as appContext().context. */
    public Application getContext() {
        return application;
    }

    /** This component as the holder of the application's context (its context field). */
    public ApplicationComponent appContext() {
        return this;
    }

    /** The same as sosLauncher, under the name the trip screen asks for it by. */
    public app.sos.SosLauncher contactLauncher() {
        return sosLauncher();
    }

    /** The app's location permission state, made on first use. */
    public synchronized PermissionHelper getPermissionHelper() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(application, preferenceStore);
        }
        return permissionHelper;
    }

    /** The same as getPermissionHelper: asks for permissions and tells their state. */
    public PermissionHelper permissions() {
        return getPermissionHelper();
    }

    /** Whether the device's location is on, made on first use. */
    public synchronized LocationState getLocationState() {
        if (locationState == null) {
            locationState = new LocationState(application);
        }
        return locationState;
    }

    /** Adds a listener on the connection once; it hears the connection's changes from now on. */
    public void addConnectionListener(ClientListener listener) {
        if (!listenerHub.listeners.contains(listener)) {
            listenerHub.listeners.add(listener);
        }
    }

    /** Remembers the screen that went to the background, to go back to it. */
    public void registerScreen(ScreenController screen) {
        registeredScreen = screen;
    }

    /** Marks the screen as in front (active) or no longer in front. */
    public void setActive(boolean active, ScreenController screen) {
        if (active) {
            activeScreen = screen;
        } else if (activeScreen == screen) {
            activeScreen = null;
        }
    }

    public EventTrackerFactory eventTrackerFactory() {
        return eventTrackerFactory;
    }

    /**
     * The parts that run while the app is started: the link's connectivity monitor, the remote config fetch, push url
     * cleanup, performance settings and time zone and finished-order tracking.
     */
    public final List<plugins.ScreenLifecycle> plugins = java.util.Arrays.asList(
            new app.connectivity.ConnectivityMonitor(),
            new app.connectivity.RemoteConfigScheduler(),
            new app.connectivity.PushUrlsCleaner(),
            new app.connectivity.PerformanceAnalyticsTracker(),
            new app.connectivity.TimeZoneTracker(0),
            new app.connectivity.TimeZoneTracker(1));

    /** Starts the lifecycle parts, once the session graph is built. */
    public void start() {
        for (plugins.ScreenLifecycle plugin : plugins) {
            plugin.onStart(this);
        }
    }

    /** Stops the lifecycle parts. */
    public void stop() {
        for (plugins.ScreenLifecycle plugin : plugins) {
            plugin.onStop(this);
        }
    }

    /** Brings the session up to date: starts the growth session (connect and sign in). */
    public Completable sync() {
        return growthSession.onStart();
    }

    /** Providers of the application-wide services that are built on first use. */
    public static final class Services {
        public Provider eventSinkProvider;
        public Provider userSessionProvider;
        public Provider settingsStoreProvider;
        public Provider placeRepositoryProvider;
        public Provider schedulerProvider;
        public Provider trackerRegistryProvider;
        public Provider notificationSoundsProvider;
    }

    /** Providers of the controllers the screens open themselves. */
    public static final class Controllers {
        /** Controller of the location dialog screen. */
        public InstanceProvider provider;
    }

    /** The provider of the core service (SwitchingProvider kind 0). */
    public static final class ServiceModule {
        public Provider coreServiceProvider;
    }

    /** Asks the server for a verification code through the session's code request. */
    public Maybe sendCode(String phone, model.VerificationChannel channel, String input) {
        return growthSession.sendRequest(phone, channel, input);
    }

    /**
     * Builds the signed-in session's graph by hand (App.onCreate, after build): the session component
     * (a child of this root) and, under it, the screens' component the presenters take their
     * dependencies from (appComponent; its parent is the session component), both from the
     * providers of ComponentProvider and SwitchingProvider, with the payment component and the
     * order screens' component beside them.
     */
    public static void buildSessionGraph(ApplicationComponent root) {
        app.analytics.FlagValueProvider flags = new app.analytics.FlagValueProvider(0);
        app.strings.LocalizedStrings texts = new app.strings.LocalizedStrings(-1);
        InstanceProvider rootProvider = () -> root;
        AppComponent session = new AppComponent(root, flags);
        AppComponent screenGraph = new AppComponent(session, flags);
        root.appComponent = screenGraph;
        AppServices.get().session.component = screenGraph;
        GrowthSession growth = root.growthSession;
        session.sessionModule.growthSessionProvider = screenGraph.sessionModule.growthSessionProvider = () -> growth;
        session.reportSource = (ProfileStore) new app.di.ComponentProvider(flags, rootProvider, 17).get();
        // The screens read their texts, locale and switches from the service locator, in the device's locale.
        locator.ServiceLocator serviceLocator = new locator.AppServiceLocator(
                root.application.getResources().getConfiguration().getLocales().get(0), root.featureFlags);
        locator.Components.INSTANCE.register(locator.ServiceLocator.class, serviceLocator);
        session.accountManager = new app.routing.Route(new appservices.AppServices(), new app.navigation.BaseActivityRouter(root),
                serviceLocator, MainSchedulers.mainThread, new java.util.HashMap<>());
        session.handlerProvider = root::mainHandler;
        session.stepProvider = root::mainHandler; // the payment onboarding's steps time on the main thread (OnboardingFlow)
        session.servicesProvider = new app.di.ComponentProvider(flags, rootProvider, 18);
        session.appConfig = new screens.AppConfig(new screens.ThemeSettings(new screens.ThemeSwitcher(false)),
                new screens.ContactInfo());
        screenGraph.appConfig = session.appConfig;
        screenGraph.configProvider = new di.SwitchingProvider(texts, () -> session, 2);
        // The trip screen's bindings.
        screenGraph.apiClientProvider = () -> growth;
        // The saved cards screen's store: a new service over the saved cards' repository each time.
        remote.CardStore savedCards = new remote.CardStore();
        screenGraph.paymentsModule = new paymentsdi.PaymentsModule(new providers.LazyProvider(stores.CardStore::new),
                new providers.LazyProvider(screenGraph.apiClientProvider),
                new tripflow.TripNavigator(new navigation.ChildManager(root)), savedCards);
        screenGraph.coordinatorProvider = ((paymentsdi.PaymentsModule) screenGraph.paymentsModule)::navigator;
        app.context.ScreenContext screenContext = () -> (app.strings.LocalizedStrings) serviceLocator.texts(); // the device locale's texts
        screenGraph.messagingComponent = new app.di.MessagingComponent(screenContext);
        screenGraph.messaging = screenGraph.dialogsModule = new com.google.firebase.messaging.q_2(null, null, null,
                screenGraph.messagingComponent.createDependencies());
        CardsModule cardsPart = new CardsModule(screenGraph, screenGraph.messagingComponent);
        // The trip screens' saved cards: those the saved cards' store lists, by id, told anew as the store changes.
        cardstate.CardsHolder tripCardsHolder = new cardstate.CardsHolder();
        cardstate.CardsHolder.TripFilter tripCards = tripCardsHolder.tripFilter;
        cardsPart.paymentState = new app.dispatch3.MultiTypeHolder(tripCardsHolder, 0);
        savedCards.updates.subscribe(groups -> {
            tripCards.cards.clear();
            groups.forEach(group -> group.forEach(card -> tripCards.cards.put(((payment.AppSettings) card.getSettings()).id, card)));
            tripCards.cardsChanged.onNext(tripCards.cards);
        });
        cardsPart.orderUpdates = new core.DataPair(
                new cardstate.OrderUpdatesHolder(new providers.LazyProvider(cards.OrderUpdates::new)), null);
        // The checkout's card calls: the saved cards the server keeps (SavedCardsRequest), a card confirmed
        // (ConfirmCardRequest) or updated (UpdateCardRequest) by the server.
        app.remote.RemoteService cardCalls = new app.remote.RemoteService() {
            public Single<List> getCards() {
                return growth.request(new app.messages.SavedCardsRequest())
                        .retryWhen(root::whenLinkBack) // the link dropped: asked again once it is back
                        .observeOn(MainSchedulers.mainThread)
                        .doOnSuccess(answer -> kept((app.messages.SavedCardsResponse) answer))
                        .ignoreElement()
                        .onErrorComplete() // no answer: the cards the store holds
                        .andThen(Single.fromCallable(() -> savedCards.getCards()
                                .stream()
                                .flatMap(List::stream)
                                .collect(Collectors.toList())));
            }
            /**
             * The cards the server keeps that the saved cards' store does not hold yet (a new process's) join it, with whether
             * each needs its CVV and the key its CVV is encrypted under (kept in the trip payments' key repository).
             */
            private void kept(app.messages.SavedCardsResponse answer) {
                for (int i = 0; i < answer.ids.size(); i++) {
                    if (savedCards.cache.cards.containsKey(answer.ids.get(i))) {
                        continue;
                    }
                    payment.AppSettings settings = new payment.AppSettings();
                    settings.id = answer.ids.get(i);
                    settings.card = settings.key = new app.model.Card(settings.id);
                    settings.status = app.registry.CardStatus.ACCEPTED;
                    settings.cardType = answer.types.get(i).isEmpty() ? null : new registry.CardType(answer.types.get(i));
                    settings.lastDigits = answer.lastDigits.get(i);
                    String expiry = answer.expiries.get(i).isEmpty() ? null : answer.expiries.get(i);
                    if (expiry != null) {
                        settings.expiryMonth = expiry.substring(0, 2);
                        settings.expiryYear = expiry.substring(2);
                    }
                    if (!answer.keyIds.get(i).isEmpty()) { // its CVV mark goes only with its key
                        settings.cvvRequired = answer.cvvRequired.get(i);
                        settings.encryptionKeyId = new model.EntityId(answer.keyIds.get(i));
                        screenGraph.tripPaymentComponent.keyRepository().save(settings.encryptionKeyId, answer.keys.get(i));
                    }
                    savedCards.add(new payment.SavedCard(settings, "**** " + settings.lastDigits, expiry));
                }
            }
            public Completable updateCard(String id, List gateways) {
                return growth.request(new app.messages.UpdateCardRequest(id, gateways))
                        .observeOn(MainSchedulers.mainThread)
                        .flatMapCompletable(answer -> updated(id, (app.messages.UpdateCardResponse) answer));
            }
            /**
             * The saved card the server updated takes the expiry it keeps now, in the saved cards' store; a refusal
             * fails.
             */
            private Completable updated(String id, app.messages.UpdateCardResponse answer) {
                if (!answer.updated) {
                    return Completable.error(new IllegalStateException("The server refused to update card " + id));
                }
                savedCards.getCards()
                        .stream()
                        .flatMap(List::stream)
                        .filter(card -> id.equals(((payment.AppSettings) card.getSettings()).id))
                        .findFirst()
                        .filter(card -> answer.expiry != null)
                        .ifPresent(card -> {
                            payment.AppSettings settings = (payment.AppSettings) card.getSettings();
                            settings.expiryMonth = answer.expiry.substring(0, 2);
                            settings.expiryYear = answer.expiry.substring(2);
                            savedCards.remove(card);
                            savedCards.add(new payment.SavedCard(settings, card.maskedNumber, answer.expiry));
                        });
                return Completable.complete();
            }
            public Completable confirmCard(String id) {
                return growth.request(new app.messages.ConfirmCardRequest(id))
                        .observeOn(MainSchedulers.mainThread)
                        .flatMapCompletable(answer -> ((app.messages.ConfirmCardResponse) answer).confirmed
                                ? Completable.complete()
                                : Completable.error(new IllegalStateException("The server refused card " + id)));
            }
        };
        cardsPart.storeProvider = () -> {
            app.dispatch5.Dispatcher store = new app.dispatch5.Dispatcher(savedCards, 0);
            store.remoteService = cardCalls; // a card's confirmation for an order goes to the server
            store.repository = new app.cardsdata.CardsRepository(savedCards);
            ((app.cardsdata.CardsRepository) store.repository).link = growth; // the delete card requests go over the session
            return store;
        };
        screenGraph.reportSource = session.reportSource;
        screenGraph.ioScheduler = session.ioScheduler = Schedulers.io();
        screenGraph.cardsModule = root.cardsModule = cardsPart;
        screenGraph.tipsConfig = new tipsconfig.TripWorker();
        // The region's emergency number: the session's user settings give it (below).
        root.sessionStreams.emergencySettings = new model.GlobalEmergencyConfig(null);
        // A trip's coupon: the order's record names it by its code (the coupon's id is the code the passenger entered).
        screenGraph.couponRepository = id -> Single.just(new coupon.Coupon(id, id));
        // The order screens' bindings: the server link and the order managers.
        root.mainComponent = new MainComponent(screenGraph, growth);
        screenGraph.apiService = root.mainComponent;
        screenGraph.orderManager = new app.ordering.OrderManager(growth);
        app.component.ComponentImpl appPart = new app.component.ComponentImpl();
        appPart.apiClientProvider = new providers.LazyProvider(app.passenger.events.ApiClient::new);
        appPart.scheduler = MainSchedulers.mainThread;
        app.component.ComponentImpl orderPart = new app.component.ComponentImpl();
        orderPart.parent = appPart;
        orderPart.appConfigProvider = screenGraph.configProvider;
        app.remote.ProfileTipsApi tipsApi = new app.remote.ProfileTipsApi(session.reportSource);
        tipsApi.link = growth; // the default tip is kept at the server
        orderPart.tipOptions = new app.booking.TipOptions(new app.recycler.RecyclerViewAdapterHelper(session.reportSource, tipsApi));
        orderPart.routeProviderProvider = new providers.LazyProvider(routes.RouteProvider::new);
        // The pickup search (kind 0) loads the point's city and time zone, which the pickup times read: the region's
        // tariffs answer (GetTariffsRequest) gives them.
        app.faredata.FareRepository fares = location -> growth.request(new app.messages.GetTariffsRequest(location))
                .map(answer -> new app.util.LoadResult(
                        new app.pickup.TripInfo(null, ((app.messages.GetTariffsResponse) answer).city,
                                ((app.messages.GetTariffsResponse) answer).timeZone),
                        null))
                .retryWhen(root::whenLinkBack); // the link dropped: asked again once it is back
        // No message asks the server which pickup times it offers, so the pickup times offer the requested one
        // (FallbackFunction 23).
        screenGraph.timeApi = request -> Single.error(
                new UnsupportedOperationException("No server request gives the pickup times around " + request.date));
        orderPart.fareRepositoryProvider = () -> fares;
        screenGraph.componentImpl = orderPart;
        // The side menu's and the payment screens' bindings: the payment component (app.localization.AppComponent)
        // over the signed-in user's client bindings, the server API and the payment stores.
        app.network.ClientSource client = new app.network.ClientSource();
        // The checkout's card store (CheckoutController.observeCards: every entry a CardMethods) holds the saved cards,
        // each with its gateway (a card pays by card); the trip's store keeps the orders' cards apart.
        stores.CardStore checkoutCards = new stores.CardStore();
        client.put(19, checkoutCards);
        savedCards.updates.subscribe(groups -> {
            checkoutCards.entries.clear();
            groups.forEach(group -> group.forEach(card -> {
                app.model.Card id = ((payment.AppSettings) card.getSettings()).card;
                checkoutCards.providers.put(id, new app.wallet.CardEntry(id,
                        List.of(new checkout.GatewayMethod(app.registry.PaymentDetails.BY_CARD, null))));
                checkoutCards.entries.put(id, new app.registry.CardMethods(id, null));
            }));
            checkoutCards.updates.onNext(checkoutCards.entries.values());
        });
        client.put(24, new state.PaymentStateStore());
        root.userComponent = new app.user.UserComponent(client);
        root.dependencies.guardedValueProvider = () -> null;
        root.dependencies.prefNameProvider = () -> "passenger";
        root.dependencies.loggerProvider = () -> new logging.Logger("Payments");
        root.dependencies.httpClientProvider = () -> new app.places.HttpClient(MainSchedulers.mainThread, Schedulers.io());
        app.api.ApiComponent api = new app.api.ApiComponent();
        // Each binding listens to its own payment data: the wallet service's is what its top-up options give.
        api.installReferrerListenerProvider = () -> new referrer.InstallReferrerListener(null);
        api.apiServiceProvider = session.fetchHelperFactory = () -> growth;
        api.apiCacheProvider = new providers.LazyProvider(crypto.FieldEncryptor::new);
        session.cacheProvider = new providers.LazyProvider(app.repository.RepositoryHolder::new);
        session.idHolderProvider = new providers.LazyProvider(pricing.AmountProvider::new);
        java.util.Set<Object> calls = new java.util.HashSet<>();
        app.localization.AppComponent payments = new app.localization.AppComponent(new app.analytics.CalendarItemStyle(0),
                new app.localization.ProviderModule(), root.tripFilter, session, api,
                new com.google.firebase.messaging.q_2(null, null, (Provider) () -> calls, (Provider) () -> calls));
        // The config bindings the payment repositories are made from (entries 0 to 18): the session's app
        // configuration.
        for (int entry = 0; entry <= 18; entry++) {
            ((app.providers.Entries) payments.configSourceProvider.get()).put(entry, session.appConfig);
        }
        screenGraph.checkoutControllerFactory = payments::checkoutController;
        // No request loads the passenger's corporate accounts yet, so none come.
        app.accounts.AccountSource accounts = Observable::never;
        screenGraph.merchantSourceFactory = () -> new app.booking.CompanyListSource(new app.wrapper.MultiRoleWrapper(0, accounts),
                new app.referrer.InstallReferrerListener(), payments.walletService());
        // The top-up screens' component (a child of the session's): the route, the payment component's
        // factories and repositories, the saved cards' holder, and the screens they open.
        AppComponent topUp = new AppComponent(session, flags);
        root.topUpComponent = topUp;
        topUp.component = new CoreComponent();
        topUp.component.routeProvider = () -> session.accountManager;
        topUp.messagingComponent = screenGraph.messagingComponent;
        topUp.paymentOptionsFactory = payments::paymentOptions;
        topUp.checkoutControllerFactory = payments::checkoutController;
        topUp.walletServiceFactory = payments::walletService;
        cards.CardRepository savedCardList = new cards.CardRepository();
        // The card picked to pay with (the selected one) is the saved cards' preferred one.
        savedCardList.state.updates.subscribe(all -> savedCards.pick(savedCardList.state.selected));
        topUp.statusHolderFactory = () -> new app.dispatch3.MultiTypeHolder(savedCardList, 25);
        topUp.storageProvider = payments.receiptRepositoryProvider;
        topUp.networkProvider = payments.pixRepositoryProvider;
        topUp.daoProvider = payments.mobileWalletRepositoryProvider;
        topUp.sessionProvider = payments.goPayRepositoryProvider;
        topUp.tokenProvider = new providers.LazyProvider(app.repository.DanaRepository::new);
        topUp.cacheProvider = new providers.LazyProvider(app.repository.ZainCashRepository::new);
        topUp.logProvider = new providers.LazyProvider(app.repository.FawryRepository::new);
        screenGraph.walletModule = new wallet.WalletModule(new app.dispatch3.MultiTypeHolder(new data.EventDataSource(), 0));
        root.services.settingsStoreProvider = new providers.LazyProvider(() -> {
            android.content.SharedPreferences saved = root.application.getSharedPreferences("settings",
                    android.content.Context.MODE_PRIVATE);
            return new settings.SettingsStore(new app.config.Settings(saved.getAll()), new storage.ObservablePreferences(saved));
        });
        root.paymentMethodStoreProvider = new providers.LazyProvider(settings.PaymentMethodStore::new);
        root.paymentFlagsProvider = new providers.LazyProvider(settings.PaymentFlags::new);
        root.flagHolderProvider = new providers.LazyProvider(settings.FlagHolder::new);
        screenGraph.bookingModule.parentComponent = orderPart;
        growth.clock.listeners.add(new app.placeevents.OrderPushRouter(app.placeevents.PlaceEvents.get(),
                root.sessionStreams.orderUpdates,
                (cards.OrderUpdates) ((cardstate.OrderUpdatesHolder) cardsPart.orderUpdates.first).provider.get()));
        // The lifecycle parts read the settings, the app's preferences and the trace factory from the screens'
        // component.
        screenGraph.analyticsProvider = () -> root.settings;
        screenGraph.tokenProvider = () -> root.preferences;
        screenGraph.contextProvider = (InstanceProvider) () -> root.eventTrackerFactory;
        // The wallet's data reaches the wallet API over the session's link (the payment options' dataSource).
        data.WalletDataSource walletData = new data.WalletDataSource(
                new remote.WalletApi(new remote.WalletApi.Client(root.mainComponent)));
        screenGraph.paymentOptionsFactory = () -> {
            app.dispatch5.PaymentOptions options = payments.paymentOptions();
            options.dataSource = walletData;
            return options;
        };
        screenGraph.walletServiceFactory = () -> {
            app.dispatch5.WalletService wallet = payments.walletService();
            ((app.dispatch5.PaymentOptions) wallet.paymentOptions).dataSource = walletData;
            return wallet;
        };
        // The order detail screen's bindings: outside links and the navigator from the application context,
        // the saved cards' names, and the per-order subjects the trips' screens share.
        session.cacheManagerProvider = () -> new launch.ExternalLauncher(root.application);
        screenGraph.cacheProvider = () -> new app.navigation.Navigator(root.application);
        cards.CardRepository cardNames = savedCardList; // the same saved cards' names the top-up's status reads
        status.TripSubjects tripSubjects = new status.TripSubjects();
        screenGraph.dataComponent = new components.DataComponent(() -> new app.dispatch3.MultiTypeHolder(cardNames, 0),
                () -> new screen.RepositoryHolder(new repository.TripsModule(() -> tripSubjects)));
        // The pushed orders' stages open the trip, total and rating screens from the activity shown.
        tripflow.TripStageFollower tripStages = new tripflow.TripStageFollower(root,
                ((paymentsdi.PaymentsModule) screenGraph.paymentsModule).navigator());
        growth.clock.listeners.add(tripStages);
        root.application.registerActivityLifecycleCallbacks(tripStages);
        // The texts without a translation of their own are the application's string resources; the screens'
        // services display the same texts.
        ((app.strings.LocalizedStrings) serviceLocator.texts()).resources = root.application.getResources();
        session.accountManager.appServices.displayable = (display.Displayable) serviceLocator.texts();
        session.accountManager.appServices.strings = (strings.Strings) serviceLocator.texts();
        // The rating, address, cancel-order and place edit screens' bindings: the payment method names, the
        // ratings kept in the app's preferences, the screens' dependencies, the form screens' route, the
        // passenger's order store over the link (cancellation terms and requests), and the saved places.
        app.routing.Route route = session.accountManager;
        session.resourcesProvider = () -> new app.ui.ResourceProvider(route.appServices, route.router, route.serviceLocator,
                route.scheduler, route.lookup);
        session.sosLauncherProvider = root::sosLauncher;
        screenGraph.formatModule = new app.formatting.FormatModule(new app.dispatch3.MultiTypeHolder(serviceLocator.texts(), 0));
        screenGraph.reviewModule = new app.feedback.ReviewModule(new app.review.ReviewRepository(
                new app.prefs.Preferences(new app.store.ObservableStore(root.preferenceStore))));
        screenGraph.flowModule = screenGraph.dialogModule = screenGraph.dialogsModule;
        app.review.SelectionStore selection = new app.review.SelectionStore();
        screenGraph.selectionStoreProvider = () -> selection;
        app.trip.OrderStore orderStore = new app.trip.OrderStore(growth);
        screenGraph.dataSource = () -> new app.trip.DataSource(orderStore);
        screenGraph.reasons = () -> new app.source.CancellationSource(orderStore);
        screenGraph.dispatchersProvider = () -> new app.dispatch.Dispatchers(MainSchedulers.mainThread);
        screenGraph.scheduler = Schedulers.io();
        screenGraph.orderModule = new app.modules.OrderModule(screenGraph.dataSource, screenGraph);
        app.settings.AppSettings settings = new app.settings.AppSettings();
        screenGraph.settings = () -> settings;
        screenGraph.linkOpener = () -> (app.links.LinkOpener) new launch.ExternalLauncher(root.application)::openLink;
        app.dispatch5.Dispatcher places = new app.dispatch5.Dispatcher(null, 0);
        places.repository = new app.places.repo.PlacesRepository(
                new app.places.db.PlacesDao(new app.places.LocalStorage(root.application)), growth);
        screenGraph.placesDispatcherProvider = () -> places;
        // The order confirmation screen's bindings: the device's location, storage.
        session.sessionRepository = new app.passenger.events.DeviceLocation(root.application);
        session.storageHelperFactory = app.storage.StorageHelper::new;
        orderPart.routeService.component.value = session.appConfig; // the offers search's timeout
        // The trip total screen's payments: the saved cards' names, the card encryption keys, and the order payments
        // over the link.
        screenGraph.tripPaymentComponent = new paymentdi.PaymentComponent(cardNames,
                new repository.EncryptionKeyRepository(new crypto.FieldEncryptor()),
                new payments.TripPaymentService(root.mainComponent, new orders.OrderSession()));
        screenGraph.tripPaymentComponent.tripPaymentService.cardNames = cardNames; // the payment state's card under its saved name
        // The app's permission helper asks the screen shown (a BaseActivity) for permissions: built as ServiceFactory
        // kind 1 builds it; the headless in-app messaging shows its messages on the app's screen shown.
        BehaviorSubject<Optional<Activity>> shown = BehaviorSubject.createDefault(Optional.empty());
        root.permissionHelper = (PermissionHelper) new app.places.ServiceFactory(new com.google.firebase.messaging.q_2(root.application,
                shown, new app.util.LazyValue(() -> root.preferenceStore), null), 1).get();
        r5.p_2 inAppMessaging = K4.h_2.c().b(r5.p_2.class);
        // Its campaign fetch (SwitchingCallback 9: the campaign service over its gRPC client; the answer cached, its
        // triggers registered, test campaigns noted) runs once the app is launched, when its first screen that shows
        // messages is shown: the first campaign triggered ON_FOREGROUND goes to the display set then. Firebase
        // Installations registers nothing here, so the fetch is made for the app's own installation with its session's
        // id as the token.
        inappmessaging.CampaignStreamManager.DataCollection collection = new inappmessaging.CampaignStreamManager.DataCollection();
        collection.automaticCollectionEnabled = true;
        inappmessaging.CampaignStreamManager campaigns = new inappmessaging.CampaignStreamManager(
                new inappmessaging.ApiClient(root.application,
                        new inappmessaging.ApiClient.App(new inappmessaging.ApiClient.Options(root.application.getPackageName(), "0")),
                        () -> new inappmessaging.CampaignGrpcClient(new inappmessaging.CampaignGrpcClient.Stub(
                                new grpc.RpcChannel(campaignproto.CampaignService.TARGET),
                                new grpc.RpcCallOptions(new grpc.RpcCallOptions.Builder())))),
                collection, new inappmessaging.CampaignCache(), new app.holder.CallbackAdapter(new B5.b_2(), 6)::accept,
                new app.holder.CallbackAdapter(new B5.Z_2(new B5.Y_2(root.application.getSharedPreferences("fiam", 0))), 7)::accept);
        boolean[] launched = {true};
        app.logging.EventTracker campaignLog = app.logging.EventTracker.forClass(inappmessaging.CampaignStreamManager.class);
        root.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                shown.onNext(Optional.ofNullable(activity instanceof base.BaseActivity ? activity : null));
                inAppMessaging.c = activity instanceof base.PassengerRideScreenBase
                        && !(activity instanceof com.lanviren.taxi.passenger.view.PassengerLauncherActivity)
                        ? new app.inappmessaging.InAppMessagingDispatcher(activity, 24)
                        : null;
                if (inAppMessaging.c != null && launched[0]) {
                    launched[0] = false;
                    rxmaybecore.MaybeStream installation = rxmaybecore.MaybeStream.of(new inappmessaging.InstallationResult(
                            String.valueOf(growth.installationId),
                            new inappmessaging.InstallationResult.AuthToken(String.valueOf(growth.clock.sessionId))));
                    ((rxmaybecore.MaybeStream) new app.booking.SwitchingCallback(9, campaigns, installation)
                            .apply(campaignproto.ImpressionList.newBuilder().i())).maybe
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainSchedulers.mainThread)
                            .subscribe(response -> {
                                for (r6.c_2 campaign : ((campaignproto.CampaignsResponse) response).messages()) {
                                    if (campaign.E().stream().noneMatch(trigger -> "ON_FOREGROUND".equals(trigger.y().z())))
                                        continue;
                                    try {
                                        new app.inappmessaging.InAppMessagingDispatcher(inAppMessaging, 24)
                                                .accept(new F5.m_2(campaign.content, "ON_FOREGROUND"));
                                        return;
                                    } catch (RuntimeException refused) {
                                        // a campaign the display refuses (a modal without a title) is logged; the next
                                        // one triggered is shown
                                        campaignLog.logError("The campaign was not shown.", refused);
                                    }
                                }
                            }, error -> campaignLog.logError("The campaigns were not fetched.", error));
                }
            }
            public void onActivityPaused(Activity activity) {
                shown.onNext(Optional.empty());
                inAppMessaging.c = null;
            }
            public void onActivityCreated(Activity activity, android.os.Bundle state) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        // The trips screen: the clock it reads times by, and the session's trips: each pushed order's trip added, or in
        // place of its order's.
        screenGraph.clock = screenGraph.tripContext;
        root.sessionStreams.orderUpdates.subscribe(trip -> {
            List<Object> known = screenGraph.trips.items;
            int at = known.indexOf(known.stream()
                    .filter(t -> java.util.Objects.equals(((trips.Trip) t).getCard(), ((trips.Trip) trip).getCard()))
                    .findFirst()
                    .orElse(null));
            if (at < 0) {
                known.add(trip);
                screenGraph.addedTrips.onNext(trip);
            } else {
                known.set(at, trip);
                screenGraph.changedTrips.onNext(trip);
            }
        });
        // the screens open their child screens through it
        root.controllerCache = new app.presentation3.ControllerCache(new app.scheduling.Scheduler2() { });
        // the top-up confirmation (WalletTopUpPresenter) takes the wallet repository, navigator and profile store from
        // the session's screens
        screenGraph.storageProvider = topUp.storageProvider;
        screenGraph.viewProvider = () -> new app.navigation.Navigator(root.application);
        screenGraph.component = topUp.component;
        topUp.component.reportSource = session.reportSource;
        // The wallet screen (WalletPresenter2): the Pix, mobile wallet and GoPay repositories, the tips; the wallets
        // the server keeps are asked for over the link whenever a screen takes the payment options.
        screenGraph.networkProvider = payments.pixRepositoryProvider;
        screenGraph.daoProvider = payments.mobileWalletRepositoryProvider;
        screenGraph.logProvider = payments.goPayRepositoryProvider;
        // The tariffs page's company configs: no message carries a company's own tariff settings, so each one asked has
        // none.
        screenGraph.tariffConfigProvider = () -> (app.recycler.TripWorker) companies -> Observable.just(companies.stream()
                .collect(Collectors.toMap(company -> company, company -> new config.MergedConfig(null))));
        screenGraph.notifierFactory = () -> orderPart.tipOptions;
        Provider walletOptions = screenGraph.paymentOptionsFactory;
        screenGraph.paymentOptionsFactory = () -> {
            app.dispatch5.PaymentOptions options = (app.dispatch5.PaymentOptions) walletOptions.get();
            root.mainComponent.loadWallets()
                    .subscribe(wallets -> ((repository.WalletRepository) options.source).saveWallets((Collection) wallets), error -> { });
            return options;
        };
        // The launch dialog's controller (UpdateDialogPresenter.createState, SwitchSupplier 11): the status screen on
        // the session's route, whose on/off line (the update notices switch) reads the device locale's texts.
        root.presenters.screenProvider = () -> new app.presentation2.ScreenPresenter(session.accountManager, 2);
        // The launch's user info screen's controller (SwitchSupplier 12): the profile form (mode 0), the registration form.
        root.presenters.resourceProvider = () -> new app.presentation2.ScreenPresenter(session.accountManager, 0);
        // The app update screen's controller (SwitchSupplier 20): the status screen, as the launch dialog's.
        root.presenters.updateProvider = () -> new app.presentation2.ScreenPresenter(session.accountManager, 2);
        // The onboarding screen's controller (its location dialogs' manager, LocationDialogSupplier 0) on the session's
        // route.
        root.controllers.provider = () -> new app.cards.RouteController(session.accountManager, 2);
        session.accountManager.appServices.textResources = (texts.TextResources) serviceLocator.texts();
        // A status push (OrderEvent) with the driver's location moves the driver's car on the trip screens.
        growth.clock.listeners.add((io.reactivex.rxjava3.functions.Consumer<Object>) message -> {
            if (message instanceof app.messages.OrderEvent event && event.driverLocation != null)
                root.sessionStreams.driverLocations.onNext(
                        new model.VehicleState(app.util.LocationUtils.toGeoPoint(event.driverLocation)));
        });
        // A payment update the server pushes (a card top-up's, once its 3-D Secure page was gone through) is one the
        // top-up awaits.
        growth.clock.listeners.add((io.reactivex.rxjava3.functions.Consumer<Object>) message -> {
            if (message instanceof app.messages.UpdatePaymentMessage update)
                root.mainComponent.paymentUpdates.onNext(MainComponent.details(update));
        });
        // The region's emergency number: the user settings of the server's status (ConnectionEvent) the session signed
        // in with.
        root.sessionChanges.subscribe(open -> {
            if (growth.userSettings != null)
                ((model.GlobalEmergencyConfig) root.sessionStreams.emergencySettings).emergencyNumber =
                        growth.userSettings.emergencyNumber;
        });
        // The payment gateway cards are added through: the same user settings give it to the session's preferences
        // (UserPreferences.card).
        root.sessionChanges.subscribe(open -> {
            if (growth.userSettings != null)
                ((app.messages.UserPreferences) AppServices.get().session.userPreferences).card =
                        app.model.Card.of(growth.userSettings.paymentGateway);
        });
        // The default tip the server keeps: the same user settings give it to the passenger's stored tip
        // (ProfileTipsApi.TIP_KEY).
        root.sessionChanges.subscribe(open -> {
            if (growth.userSettings != null && growth.userSettings.defaultTip != null)
                session.reportSource.put(app.remote.ProfileTipsApi.TIP_KEY, String.valueOf(growth.userSettings.defaultTip));
        });
        // The driver sign-up page the side menu's become-a-driver entry opens: the same user settings give it to the
        // app config.
        root.sessionChanges.subscribe(open -> {
            if (growth.userSettings != null)
                session.appConfig.driverSignUpPage = growth.userSettings.driverSignUpPage;
        });
        // The operator's support contacts (settings' get in touch) and the appearance switch: the same user settings
        // give them to the app config.
        root.sessionChanges.subscribe(open -> {
            if (growth.userSettings != null) {
                session.appConfig.contacts.phone = growth.userSettings.supportPhone;
                session.appConfig.contacts.email = growth.userSettings.supportEmail;
                session.appConfig.contacts.website = growth.userSettings.supportWebsite;
                session.appConfig.theme.switcher.setEnabled(growth.userSettings.themeSwitcher);
            }
        });
        // Whether the confirm page shows the order's cost (the order settings' costVisible): the same user settings
        // give it.
        root.sessionChanges.subscribe(open -> {
            if (growth.userSettings != null)
                session.appConfig.orderFeatures.costVisible = growth.userSettings.costVisible;
        });
        // The most points an order's route may have (the summary's Add a stop follows them): the same user settings give it.
        root.sessionChanges.subscribe(open -> {
            if (growth.userSettings != null)
                ((app.messages.WaypointLimits) session.appConfig.limits).maxWaypoints = growth.userSettings.maxWaypoints;
        });
        // The wallet flag the side menu lists the wallet by while the passenger has none: the same user settings give
        // it.
        root.sessionChanges.subscribe(open -> {
            if (growth.userSettings != null)
                ((settings.FlagHolder) root.flagHolderProvider.get()).set(growth.userSettings.walletOffered);
        });
        // The top-up confirmation asks the card service for the wallet's paying card when the top-up has none (a wallet's
        // debt, a new wallet's whose card was just added): the server gives it (WalletCardRequest), as the card's account,
        // none when the wallet has no card.
        ((repository.CityRepository) payments.cardRepositoryProvider.get()).cardService = new app.cards.CardService(
                new app.cards.CardService.Client(query -> Single.defer(() -> root.mainComponent.request(
                        app.messages.WalletCardRequest.of(query))).map(answer -> java.util.Optional.ofNullable(
                                ((app.messages.WalletCardResponse) answer).cardId).map(app.model.Card::new))));
        // The side menu's payment setup (opened while no payment method is saved) may be left without adding one.
        root.paymentSetupConfig = new model.PaymentSetupConfig(true);
        // The payment method screens (the new order's method, a trip's payment): the cards they offer are the saved
        // cards' store, the choices are kept in the session's values, a trip's chosen payment is cached for the
        // session; their views are their activities, so no view presenter is bound.
        screenGraph.instanceFactory = new main.MainScreenPresenter(cardsPart.storeProvider);
        session.keyValueStoreProvider = new providers.LazyProvider(storage.KeyValueStore::new);
        app.booking.BookingRepository tripPayments = new app.booking.BookingRepository(
                new app.wrapper.MultiRoleWrapper(new store.CacheHolder(), 0), null, null);
        screenGraph.sessionHelperFactory = () -> tripPayments;
        screenGraph.settingsPresenterFactory = () -> null;
        // An order's coupons (OrderListPresenter mode 0): its view is its activity (no view presenter); the coupons
        // known (the passenger's, as the server lists them: each a coupon request by its code, under its code) and the trips'
        // stores, whose coupons for an order go over the session's link.
        screenGraph.syncPresenterFactory = () -> null;
        screenGraph.legacyClientFactory = () -> {
            stores.TripStore known = new stores.TripStore();
            known.publisher.onNext(List.of());
            root.mainComponent.loadCoupons().observeOn(MainSchedulers.mainThread).subscribe(coupons -> {
                coupons.forEach(coupon -> known.items.put(new app.model.Card(coupon.code), new app.coupons.CouponRequest(coupon.code)));
                known.publisher.onNext(new java.util.ArrayList<>(known.items.values()));
            }, error -> { });
            return new holders.MultiHolder(known, 0);
        };
        screenGraph.schedulerProvider = () -> {
            stores.TripStore store = new stores.TripStore();
            store.client = growth;
            return store;
        };
        // The wallet screen (WalletPresenter) makes its status holder with the payment component its graph names: the
        // top-up component's holder of the saved cards.
        screenGraph.paymentComponent = (app.component.PaymentComponent) topUp::createFactory;
        // A card's transactions screen (OrderListPresenter mode 1) lists the session's wallet transactions, which the
        // server gives (WalletTransactionsRequest) whenever a transactions screen takes the repository.
        repository.TransactionsRepository transactions = new repository.TransactionsRepository(new sources.TransactionsSource(),
                null);
        ((components.DataComponent) screenGraph.dataComponent).transactionsRepositoryProvider = () -> {
            root.mainComponent.loadTransactions()
                    .retryWhen(root::whenLinkBack) // the link dropped: asked again once it is back
                    .subscribe(transactions.source::publish, error -> { });
            return transactions;
        };
        // The address screen (StopsPresenter): the place search over the link, the clock, the stops' local stores, the
        // screens' dependencies.
        session.locationApi = screenGraph.locationApi = new location.ServerLocationApi(growth);
        screenGraph.sessionProvider = () -> screenGraph.tripContext;
        app.recycler.TripRepository usedStops = new app.recycler.TripRepository();
        usedStops.stopStore = new app.registry.StopStore();
        // The places service (Google's): the places around the device, listed first while nothing is typed, and their
        // details when picked.
        screenGraph.placesProvider = usedStops.placesProvider = new app.places.GooglePlacesSource(root.application, root.permissionHelper);
        screenGraph.handlerProvider = () -> usedStops;
        screenGraph.dependenciesComponent = screenGraph.dialogsModule;
        // The map point screens: their binding, and the place services (the screens' context provider stays what it
        // gave).
        screenGraph.dataManagerFactory = () -> new app.presentation.ScreenBinding(route, 4);
        screenGraph.contextProvider = new app.providers.GeoComponent(
                location -> screenGraph.bookingModule.routeService.resolve(app.util.LocationUtils.toGeoPoint(location)),
                (InstanceProvider) screenGraph.contextProvider);
        // The addresses of the points picked on the map (the route's and the map screens'): the platform geocoder's.
        app.places.GeocoderPlaces geocoder = new app.places.GeocoderPlaces(root.application);
        AppServices.get().routeSettings = geocoder;
        session.addressRepository = geocoder;
        // The checkout's location search (the route's pickup once the passenger lets the app use the location): the
        // device's last fix, and the geocoder's address there.
        app.passenger.events.DeviceLocation lastFix = (app.passenger.events.DeviceLocation) session.sessionRepository;
        AppServices.get().locationProvider = () -> Maybe.fromCallable(lastFix::getLastLocation);
        AppServices.get().addressLookup = fix -> geocoder.resolve(
                new app.model.GeoPoint(((app.model.CancelDetails) fix).lat, ((app.model.CancelDetails) fix).lng));
        // A pickup's region info: the tariffs the server offers in the region at the point (GetTariffsRequest).
        screenGraph.bookingModule.routeService = point -> growth.request(new app.messages.GetTariffsRequest(point))
                .map(answer -> ((app.messages.GetTariffsResponse) answer).regionInfo())
                .retryWhen(root::whenLinkBack); // the link dropped: asked again once it is back
        // The order's delegate source is the registry of the payment ids its fares may take (OrderSupplier kind 1 reads
        // it); none are registered.
        app.registry.KeyRegistry paymentIds = new app.registry.KeyRegistry();
        orderPart.delegateSourceProvider = () -> paymentIds;
        // The saved places the home screen's checkout reads (AppServices.savedPlaceStore): built as ProviderFactory
        // kind 0 builds it, over the session's navigation events, its saved places and the session's preferences (the
        // saved short link).
        Provider sessionPrefs = () -> new app.session.SessionPreferences(
                root.application.getSharedPreferences("session", android.content.Context.MODE_PRIVATE));
        app.passenger.events.EventRepository navigation = new app.passenger.events.EventRepository();
        app.recycler.ItemSource savedPlaces = new app.recycler.ItemSource();
        AppServices.get().savedPlaceStore = (app.navigation.SavedPlaceStore) new app.navigation.ProviderFactory(() -> navigation,
                () -> savedPlaces, () -> "", sessionPrefs, sessionPrefs, 0).get();
        // The saved places (the place edit screen's store) as place cards by id and as the launcher's shortcuts
        // (DispatchAction kind 4): the platform's default app icon (the app ships none), the shortcut manager, the
        // places' names (a nameless place's address, its title).
        launcher.ShortcutPlaceStore shortcuts = new launcher.ShortcutPlaceStore(root.application);
        new places.SavedPlacesUpdater().follow(((app.places.repo.PlacesRepository) places.repository).dao, savedPlaces,
                new placesync.SavedPlacesSync(
                        (resources.ConfigSource) name -> new app.places.IntKey(android.R.drawable.sym_def_app_icon),
                        new holders.HandlerHolder(shortcuts, shortcuts),
                        new app.booking.AddressFormatter(new app.booking.AddressFormatting(
                                (out, type, address, destination, location, multiline, withDetails) -> {
                                    if (address.title != null) out.append(address.title);
                                }))));
        // The trip total screen's SOS number: the support contacts are the region's emergency settings the trip screen
        // reads too.
        screenGraph.tripPaymentComponent.tripPaymentService.session.supportContacts = root.sessionStreams.emergencySettings;
        // The home screen's checkout (CheckoutViewModel.inject) takes its parts from a graph over the session's: the
        // app-wide parts in the parent (preferences, companies, the device's location, named stores), the checkout's
        // own in the child. Home's wallet rows: the passenger's wallets as the server last gave them to any screen
        // (home's payment options, the wallet screen).
        app.wallet.WalletStore wallets = new app.wallet.WalletStore();
        ((repository.WalletRepository) payments.receiptRepositoryProvider.get()).observe()
                .subscribe(kept -> wallets.show((Collection) kept));
        app.di.AppGraph.home = () -> { // built as the home screen opens (after sign-in), when it takes the payment options
            app.di.AppGraph appGraph = new app.di.AppGraph(null);
            appGraph.preferences = new app.prefs.Preferences(new app.store.ObservableStore(root.preferenceStore));
            appGraph.companyListSource = (app.booking.CompanyListSource) screenGraph.merchantSourceFactory.get();
            app.passenger.events.DeviceLocation device = (app.passenger.events.DeviceLocation) session.sessionRepository;
            // the device's last fix
            appGraph.locationProviderFactory = () -> (app.geo.LocationProvider) () -> Maybe.fromCallable(device::getLastLocation);
            appGraph.walletApiFactory = () -> (app.api.WalletApi) root.mainComponent::loadWallets;
            appGraph.storeFactory = () -> (app.store.StoreFactory) name -> new SharedPreferenceStore(root.application, name);
            app.di.AppGraph home = new app.di.AppGraph(appGraph);
            home.dispatcher = (app.dispatch5.Dispatcher) cardsPart.storeProvider.get();
            home.paymentOptions = (app.dispatch5.PaymentOptions) screenGraph.paymentOptionsFactory.get();
            home.walletService = (app.dispatch5.WalletService) screenGraph.walletServiceFactory.get();
            home.checkoutController = (app.dispatch5.CheckoutController) screenGraph.checkoutControllerFactory.get();
            home.bookingOptions = new app.booking.BookingOptions();
            home.messagingModule.cardUseCase = new cards.CardUseCase(screenContext);
            home.cardRepositoryFactory = () -> (app.repository.CardRepository) home.checkoutController::observeCards;
            home.remoteServiceFactory = () -> cardCalls;
            home.analyticsFactory = () -> (app.analytics.AnalyticsService) analytics.Analytics::logEvent;
            home.configRepositoryFactory = () -> (app.repository.ConfigRepository) () -> Observable.just(session.appConfig);
            home.regionServiceFactory = () -> null; // no source follows the passenger's region
            home.addressFormattingFactory = () -> null; // no formatting engine writes addresses as text
            home.walletStoreFactory = () -> wallets;
            home.addressModule = new app.address.AddressResolver(null, null, new app.settingswatch.SettingsWatcher(
                    () -> Observable.just(root.services.settingsStoreProvider.get())), null, null); // the passenger's saved settings
            return home;
        };
        // The map card's texts are the device locale's (LocalizedStrings is a ViewContext); what the passenger has
        // running (ShiftInfo, by order id) is the orders the server pushed (PlaceEvents) that are not over.
        Provider<app.di.AppGraph> homeGraph = app.di.AppGraph.home;
        app.shiftinfo.ShiftInfo running = new app.shiftinfo.ShiftInfo(); // one for the session, whichever home screen shows it
        java.util.function.Consumer<app.messages.Booking> follow = order -> {
            if (new trips.Trip(order).isCompleted())
                running.remove(order.card);
            else
                running.put(order.card, order);
        };
        app.placeevents.PlaceEvents.get().bookings.values().forEach(follow);
        app.placeevents.PlaceEvents.get().events().subscribe(event -> {
            if (event instanceof app.placeevents.PlaceEvents.Placed placed)
                follow.accept(placed.booking);
            else if (event instanceof app.placeevents.PlaceEvents.Changed changed)
                follow.accept(changed.booking);
            else if (event instanceof app.placeevents.PlaceEvents.Removed removed)
                running.remove(removed.orderId);
        });
        app.di.AppGraph.home = () -> {
            app.di.AppGraph home = homeGraph.get();
            ((app.di.AppGraph) home.parent).viewContext = (app.mvp.ViewContext) serviceLocator.texts();
            home.sessionModule.sessionState = new app.dispatch3.MultiTypeHolder(new app.shift.ShiftState(running), 0);
            return home;
        };
        // The trip payment screen follows the pushed orders (their records and status changes) the router hands on.
        orders.OrderSession orderSession = screenGraph.tripPaymentComponent.tripPaymentService.session;
        // Each pushed trip may be paid with the saved cards (its card list, which the trip's payment picker reads).
        root.sessionStreams.orderUpdates.subscribe(trip -> {
            ((trips.Trip) trip).cardList.clear();
            savedCards.getCards().forEach(((trips.Trip) trip).cardList::addAll);
        });
        root.sessionStreams.orderUpdates.subscribe(trip -> {
            orderSession.orderUpdates.onNext(trip);
            orderSession.statusEvents.onNext(trip);
        });
        // The time-zone tracker records the finished ones among them (TimeZoneTracker mode 1 follows the session's
        // orderUpdates).
        root.sessionStreams.orderUpdates.subscribe(screenGraph.orderUpdates::onNext);
        // The analytics sink's user keys (TimeZoneTracker mode 0): the session id the sign-in answer gave, on each
        // session change, and the profile the session signed in with (its id the identity the listener hashes), on each
        // profile id.
        root.sessionChanges.subscribe(open -> {
            screenGraph.sessionId = growth.clock.sessionId;
            screenGraph.sessionStates.onNext(open);
        });
        // The signed-in user the summary shows its way to pay for (UserAccountStore.observeUser): the profile's id, on each change.
        growth.clock.profileIdSubject.subscribe(((paymentsdi.PaymentsModule) screenGraph.paymentsModule).userAccountStore().user::onNext);
        growth.clock.profileIdSubject.subscribe(id -> {
            app.messages.UserProfile profile = id.isPresent()
                    ? new app.messages.UserProfile() {
                        public int getId() {
                            return 0;
                        }
                    }
                    : null;
            if (profile != null)
                profile.identity = id.get().toString();
            screenGraph.userProfile = profile;
            screenGraph.userProfiles.onNext(app.tracking.SingletonHolder.INSTANCE);
        });
        // The saved cards' names by card id (the trip payment and order detail screens' cards.CardRepository) follow
        // the cards saved in the store the card list reads.
        savedCards.updates.subscribe(groups -> groups.forEach(group -> group.forEach(
                card -> cardNames.save(((payment.AppSettings) card.getSettings()).card, card, card.getBrandLabel()))));
        // The payment methods the side menu finds (a saved card opens the saved cards list, none the add-card page) are
        // these cards, by id.
        settings.PaymentMethodStore methods = (settings.PaymentMethodStore) root.paymentMethodStoreProvider.get();
        savedCards.updates.subscribe(groups -> {
            methods.cache.entries.clear();
            groups.forEach(group -> group.forEach(
                    card -> methods.cache.entries.put(((payment.AppSettings) card.getSettings()).id, card)));
        });
        // The order summary's bindings (OrderPresenter2.initDependencies): its view's tracker and service hub (it has
        // no views of its own), its estimates over the server link (988, answered by 989), the passenger's account (no
        // message carries its quotes: none) and the offers its payment options follow (none are pushed).
        session.appConfig.orderFeatures = new app.messages.TransferRecord(); // no message carries the order settings: all off
        session.appConfig.limits = new app.messages.WaypointLimits(); // nor the limits: the summary's own defaults
        // The order flow's screens' server calls (OrderScreen.orderApi, its tariffs page's details): over the session
        // link, with the order settings.
        app.order.flow.OrderScreen.orderApi = new api.ApiService() {
            @Override
            public Maybe request(Object request) {
                return growth.request(request).toMaybe();
            }
        };
        app.order.flow.OrderScreen.orderApi.settings = session.appConfig.orderFeatures;
        screenGraph.trackerProvider = () -> new tracking.ScreenTracker() { };
        screenGraph.serviceHubProvider = () -> new services.ServiceHub() { };
        screenGraph.estimateServiceProvider = () -> new services.ServerEstimateService(growth);
        screenGraph.accountServiceProvider = () -> (accounts.AccountService) () -> Observable.just(java.util.Collections.emptyList());
        Provider summaryOptions = screenGraph.paymentOptionsFactory;
        screenGraph.paymentOptionsFactory = () -> {
            app.dispatch5.PaymentOptions options = (app.dispatch5.PaymentOptions) summaryOptions.get();
            options.offersFeed = new app.order.OffersFeed();
            return options;
        };
    }
}
