package app.di;

import app.analytics.FlagValueProvider;
import app.core.CoreComponent;
import app.passenger.events.ProfileStore;
import app.routing.Route;
import app.time.Clock;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

import screens.AppConfig;

/**
 * The signed-in session's component, child of the application's root component (parent, an
 * app.core.ApplicationComponent). Its bindings are providers that App wires when it builds the
 * graph; the create* methods ask a factory provider for a new object on each call.
 */
public final class AppComponent extends model.AppModel {
    /** The app.core.ApplicationComponent this component belongs to. */
    public final Object parent;
    /** The FlagValueProvider module the providers check before reading a binding. */
    public final FlagValueProvider module;
    public final SessionModule sessionModule = new SessionModule();
    /** The session's updates (orders, screens, wallet), for the screens that wait on one. */
    public final PublishSubject<Object> updates = PublishSubject.create();
    /** This component as the graph parts built from it hold it (read by the connectivity plugins). */
    public final app.module.ComponentModule diHolder = new app.module.ComponentModule(this);
    /** The settings (a settings.ConfigHolder) the push and performance plugins read. */
    public Provider analyticsProvider;

    public Clock analyticsTracker;
    public ProfileStore reportSource;
    public Scheduler ioScheduler;
    public Route accountManager;
    public app.passenger.events.DataSourceProvider sessionRepository;

    public Provider cacheProvider;
    public Provider storageProvider;
    public Provider sessionProvider;
    public Provider idHolderProvider;
    public Provider repositoryProvider;
    public Provider fetchHelperFactory;
    public Provider requestGatewayFactory;
    public Provider storageHelperFactory;
    public Provider networkProvider;
    /** The order flow's networkProvider (the tariffs page's app.recycler.TripWorker); the wallet screens' is the Pix repository. */
    public Provider tariffConfigProvider;
    public Provider daoProvider;
    public Provider tokenProvider;
    public Provider logProvider;
    public Provider viewProvider;
    /** Factories of the payment objects the top-up and wallet screens build (one new object a call). */
    public Provider paymentOptionsFactory;
    public Provider walletServiceFactory;
    public Provider statusHolderFactory;
    public Provider checkoutControllerFactory;

    /** The A/B experiment groups of the session. */
    public app.experiments.ExperimentsProvider experiments;

    /** The app configuration the menu screens read. */
    public AppConfig appConfig;

    /** The session's core bindings (routes, the profile store). */
    public CoreComponent component;
    /** Builds the payment and card flows' dependencies. */
    public MessagingComponent messagingComponent;

    public AppComponent(Object parent, FlagValueProvider module) {
        this.parent = parent;
        this.module = module;
    }

    public Object createFetchHelper() {
        return fetchHelperFactory.get();
    }

    public Object createRequestGateway() {
        return requestGatewayFactory.get();
    }

    public app.storage.StorageHelper createStorageHelper() {
        return (app.storage.StorageHelper) storageHelperFactory.get();
    }

    // The payment objects are returned as the type the caller takes them as (PaymentOptions,
    // WalletService, the status holder, CheckoutController).

    /** A new PaymentOptions. */
    @SuppressWarnings("unchecked")
    public <T> T createController() {
        return (T) paymentOptionsFactory.get();
    }

    /** A new WalletService. */
    @SuppressWarnings("unchecked")
    public <T> T createDispatcher() {
        return (T) walletServiceFactory.get();
    }

    /** A new WalletService, as createDispatcher gives, under the name the wallet screen calls. */
    @SuppressWarnings("unchecked")
    public <T> T createEventRouter() {
        return (T) walletServiceFactory.get();
    }

    /** The payment component (an app.component.PaymentComponent) the wallet screen makes its status holder with. */
    public Object paymentComponent;

    /** A new holder (MultiTypeHolder kind 25) of the passenger's saved cards (cards.CardRepository), as the top-up screen reads it. */
    @SuppressWarnings("unchecked")
    public <T> T createFactory() {
        return (T) statusHolderFactory.get();
    }

    /** A new CheckoutController. */
    @SuppressWarnings("unchecked")
    public <T> T createSettings() {
        return (T) checkoutControllerFactory.get();
    }

    /** A new CheckoutController, as createSettings gives, under the name the wallet screen calls. */
    @SuppressWarnings("unchecked")
    public <T> T createWorkerParams() {
        return (T) checkoutControllerFactory.get();
    }

    public Clock getAnalyticsTracker() {
        return analyticsTracker;
    }

    public ProfileStore getReportSource() {
        return reportSource;
    }

    public Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public app.passenger.events.DataSourceProvider getSessionRepository() {
        return sessionRepository;
    }

    public Route getAccountManager() {
        return accountManager;
    }

    // Bindings the payment, order-detail, address, rating and trip-list screens read. Modules are
    // the objects their screens cast to what they provide; providers hand out the shared object;
    // the create* and get* methods below return what the caller takes them as.
    public Object flowModule;
    public Object formatModule;
    public Object reviewModule;
    public Object orderModule;
    public Object dialogModule;
    public Object contextProvider;
    public Object dataComponent;
    /** The provider of the order data source (an app.trip.DataSource) the cancel screen reads. */
    public Provider dataSource;
    public Object instanceFactory;
    public Provider selectionStoreProvider;
    public Provider configProvider;
    public Provider stepProvider;
    public Provider accountProvider;
    public Provider schedulerProvider;
    public Provider linkOpener;
    public Provider settings;
    public Provider reasons;
    /** The trips screen's actions (calls and the like). */
    public Provider actionProvider;
    /** The clock the trips screen reads times by. */
    public Clock clock;
    public Provider dataManagerFactory;
    public Provider notifierFactory;
    public Provider settingsPresenterFactory;
    public Provider sessionHelperFactory;
    public Provider syncPresenterFactory;
    public Provider legacyClientFactory;
    public Provider resourcesProvider;
    public Provider dispatchersProvider;
    public Provider sosLauncherProvider;
    public Provider placesDispatcherProvider;
    public Provider cacheManagerProvider;
    public location.LocationApi locationApi;
    public app.geo.AddressRepository addressRepository;
    public Scheduler scheduler;
    /** The passenger's trips the session knows, and their changes as they come. */
    public final Trips trips = new Trips();
    public final PublishSubject<Object> addedTrips = PublishSubject.create();
    public final PublishSubject<Object> changedTrips = PublishSubject.create();
    public final PublishSubject<Object> removedTrips = PublishSubject.create();

    @SuppressWarnings("unchecked")
    public <T> T createDataManager() {
        return (T) dataManagerFactory.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T createNotifier() {
        return (T) notifierFactory.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T createSettingsPresenter() {
        return (T) settingsPresenterFactory.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T createSessionHelper() {
        return (T) sessionHelperFactory.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T createSyncPresenter() {
        return (T) syncPresenterFactory.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T createLegacyClient() {
        return (T) legacyClientFactory.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T getResources() {
        return (T) resourcesProvider.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T getDispatchers() {
        return (T) dispatchersProvider.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T getSosLauncher() {
        return (T) sosLauncherProvider.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T getPlacesDispatcher() {
        return (T) placesDispatcherProvider.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T getCacheManager() {
        return (T) cacheManagerProvider.get();
    }

    public location.LocationApi getLocationApi() {
        return locationApi;
    }

    public app.geo.AddressRepository getAddressRepository() {
        return addressRepository;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    /** The same route as getAccountManager, under the name the trips screen reads it by. */
    public Route getRoute() {
        return accountManager;
    }

    /** The same route as getAccountManager. */
    public Route getAccountManager2() {
        return accountManager;
    }

    /** The trip screen's bindings (TripPresenter.initDependencies reads them); set where the graph is built. */
    public Provider handlerProvider;
    public Provider servicesProvider;
    public Provider coordinatorProvider;
    public Provider apiClientProvider;
    public Object paymentsModule;
    public Object cardsModule;
    public Object dialogsModule;
    public couponsource.ResourceHolder couponRepository;
    public tipsconfig.TripWorker tipsConfig;

    /** The same route as getAccountManager. */
    public Route route() {
        return accountManager;
    }

    public couponsource.ResourceHolder couponRepository() {
        return couponRepository;
    }

    /** The wallet coupon component (its store holds the coupon API) the coupon activation screen uses. */
    public repository.CouponComponent couponComponent;

    public repository.CouponComponent couponComponent() {
        return couponComponent;
    }

    /** Makes the wallet screen's merchant source (an app.booking.CompanyListSource). */
    public Provider merchantSourceFactory;

    /** A new merchant source for the wallet screen. */
    @SuppressWarnings("unchecked")
    public <T> T createRouter() {
        return (T) merchantSourceFactory.get();
    }

    /** The trip payment component (saved cards, card keys, trip payment service) the trip-complete screen uses. */
    public paymentdi.PaymentComponent tripPaymentComponent;

    /** Loads one page of the passenger's past trips through the API client; the reply is an app.messages.TripsResponse, on the main thread (the trips screen subscribes to its lists after asking). */
    public io.reactivex.rxjava3.core.Single<Object> loadTrips(app.messages.TripsRequest request) {
        return ((api.ApiClient) apiClientProvider.get()).request(request).observeOn(app.rx.MainSchedulers.mainThread);
    }

    public tipsconfig.TripWorker tipsConfig() {
        return tipsConfig;
    }

    /** Trips kept in the order they came; iterating walks a snapshot with an iteration.ArrayIterator. */
    public static final class Trips implements Iterable<Object> {
        public final java.util.List<Object> items = new java.util.ArrayList<>();

        @Override
        public java.util.Iterator<Object> iterator() {
            return new iteration.ArrayIterator(items.toArray());
        }
    }

    /** The order screens' component (its parent holds the API client and scheduler); set where the graph is built. */
    public app.component.ComponentImpl componentImpl;
    /** The booking's bindings (fares, routes, destination regions). */
    public final BookingModule bookingModule = new BookingModule();
    /** The clock orders are priced by. */
    public final app.common.TripContext tripContext = new app.common.TripContext();
    /** Holds the screens' dependencies (factory.Dependencies) in slot d; set where the graph is built. */
    public Object dependenciesComponent;
    /** The order managers and API the order draft hands its created orders to; set where the graph is built. */
    public app.ordering.OrderManager orderManager;
    public app.api.ApiService apiService;
    /** The server's pickup times lookup; set where the graph is built. */
    public app.api.TimeApi timeApi;

    /** A repository for the place search screens that runs their calls through the server's place lookup. */
    public app.dispatch5.Dispatcher createStreamGateway() {
        app.dispatch5.Dispatcher gateway = new app.dispatch5.Dispatcher(locationApi, 0);
        gateway.nearby = placesProvider;
        return gateway;
    }

    /** The places service the place search screens list nearby places from; set where the graph is built. */
    public app.location.PlacesProvider placesProvider;

    /** The order summary's bindings (OrderPresenter2.initDependencies reads them); set where the graph is built. */
    public Provider trackerProvider;
    public Provider serviceHubProvider;
    public Provider estimateServiceProvider;
    public Provider accountServiceProvider;
    public Provider keyValueStoreProvider;
    /** The messaging holder (a com.google.firebase.messaging.q_2) whose slot d holds the screens' factory.Dependencies. */
    public Object messaging;

    /** A new PaymentOptions, as createController gives. */
    public app.dispatch5.PaymentOptions paymentOptions() {
        return (app.dispatch5.PaymentOptions) paymentOptionsFactory.get();
    }

    /** The passenger's account service. */
    public accounts.AccountService accountService() {
        return (accounts.AccountService) accountServiceProvider.get();
    }

    /** The values the app keeps on the device (the payment preferences among them). */
    public storage.KeyValueStore storage() {
        return (storage.KeyValueStore) keyValueStoreProvider.get();
    }

    /** The wallet module (a wallet.WalletModule) whose holder the side menu reads the wallets' changes from; set where the graph is built. */
    public Object walletModule;

    /** The session's own bindings: the growth session that signs it in. */
    public static final class SessionModule {
        public Provider growthSessionProvider;
    }
}
