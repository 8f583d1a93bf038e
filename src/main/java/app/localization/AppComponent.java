/*
 * Wires a graph of javax.inject providers in the constructor, then exposes accessor methods that
 * pull from that graph to build checkout, payment, dispatch and wallet objects. The bindings come
 * from the parent component, the API component and the adapter module. Most intermediate providers
 * are wrapped with Dagger's DoubleCheck, so each yields one cached instance for the life of this
 * object, while the bare switch and indexed providers are re-evaluated on every get(). The
 * constructor must finish before any accessor runs, because every accessor reads fields the
 * constructor assigns. The accessors also build on each other: walletService calls
 * checkoutController and paymentOptions, and both paymentOptions and paymentCheckoutController
 * call paymentRepository.
 */
package app.localization;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import app.time.Clock;

import app.background.BackgroundProvider;

import app.analytics.CalendarItemStyle;

import common.FareMapper;
import app.handler.HandlerHolder;

import app.config.ConfigFactory;

import app.util.helpers.Utils;

import com.google.firebase.messaging.q_2;

import repository.CardStoreRepository;
import repository.SelectionRepository;
import repository.CityRepository;
import app.payment.repository.DispatchRepository;
import repository.PaymentStateRepository;
import app.repository.GoPayRepository;
import repository.TaxIdRepository;
import app.repository.MobileWalletRepository;
import app.repository.PixRepository;
import repository.WalletRepository;
import app.payment.repository.StatusRepository;
import repository.PhoneRepository;

import app.dispatch5.CheckoutController;
import app.payment.repository.Dispatcher;
import app.dispatch5.PaymentOptions;
import app.dispatch5.PaymentRepository;
import app.dispatch5.WalletService;

import app.guard.Guard;

import java.util.Set;

import referrer.InstallReferrerListener;

import app.api.ApiComponent;

import app.providers.IndexedProvider;

import app.scope.ScopedProvider;

import app.combine.CombinedProvider;

import app.factory.ModuleProvider;

import app.payment.factories.RepositoryFactories;

import app.keys.KeyHolder;

import app.navigation.ProviderFactory;

import app.wrapper.ConfigWrapper;

import app.network.ClientSource;

import security.Encryptor;

import app.logging.EventTracker;

import app.ids.IdGenerator;

import app.dispatch3.MultiTypeHolder;

import app.source.RandomSource;

import app.support.Holder;

import options.InstallmentsProvider;

import pricing.AmountProvider;

import app.trips.TripFilter;

/**
 * Holds the component's own inputs and every provider that the accessors or later providers read;
 * each field is final and assigned exactly once in the constructor.
 */
public final class AppComponent {
    public final app.di.AppComponent parentComponent;
    public final ApiComponent apiComponent;
    public final TripFilter tripFilter;
    public final q_2 messaging;
    public final ServiceSwitchProvider applicationComponentProvider;
    /**
     * DoubleCheck-wrapped, so the value derived from applicationComponentProvider is created on
     * first get() and then reused.
     */
    public final Provider scopedApplicationComponentProvider;
    public final Provider clientSourceProvider;
    /**
     * Index 20 is resolved by IndexedProvider against the cached client source on each get();
     * nothing is cached at this level.
     */
    public final IndexedProvider dispatchSourceProvider;
    public final ServiceSwitchProvider profileStoreProvider;
    public final ServiceSwitchProvider fetchHelperProvider;
    public final Provider dispatchRepositoryProvider;
    public final Provider configSourceProvider;
    public final Provider randomSourceProvider;
    public final Provider mobileWalletRepositoryProvider;
    public final Provider pixRepositoryProvider;
    public final Provider historyRepositoryProvider;
    public final Provider tokenRepositoryProvider;
    public final Provider receiptRepositoryProvider;
    public final Provider cardRepositoryProvider;
    public final Provider goPayRepositoryProvider;
    /**
     * Kept as fields rather than locals because authConfigFactory receives them; the other config
     * entries stay local to the constructor.
     */
    public final IndexedProvider entry11Provider;
    public final IndexedProvider entry15Provider;
    public final ConfigFactory authConfigFactory;
    public final Provider authRepositoryProvider;
    public final IndexedProvider fareSourceProvider;
    public final Provider fareRepositoryProvider;
    public final Provider accountFactory;
    public final IndexedProvider accountSourceProvider;
    /**
     * Kept unwrapped next to the cached accountRepositoryProvider; calling get() on this field
     * directly bypasses DoubleCheck's caching.
     */
    public final BackgroundProvider accountRepositoryFactory;
    public final Provider accountRepositoryProvider;
    public final Provider streamProvider;
    public final Provider guardProvider;
    public final Provider prefNameProvider;
    public final Provider statusFactory;
    /**
     * Same pattern as accountRepositoryFactory: the raw factory sits beside its DoubleCheck-cached
     * statusRepositoryProvider.
     */
    public final BackgroundProvider statusRepositoryFactory;
    public final Provider statusRepositoryProvider;
    public final ServiceSwitchProvider repositoryHolderProvider;
    public final IndexedProvider profileEntry25Provider;
    public final IndexedProvider profileEntry26Provider;
    public final Provider paymentMethodsHolderProvider;
    public final Provider loggerProvider;
    public final ServiceSwitchProvider httpClientProvider;
    public final IndexedProvider httpEntry22Provider;
    public final IndexedProvider httpEntry21Provider;
    public final IndexedProvider httpEntry23Provider;
    public final Provider defaultsFactory;
    public final ServiceSwitchProvider clockProvider;
    public final ProviderFactory httpDependenciesFactory;
    public final Provider httpDependenciesProvider;

    /**
     * Builds providers in dependency order: each one is created only after every provider it
     * receives, because passing a field before it is assigned would capture null. No get() is
     * called here, so nothing downstream is instantiated until an accessor asks for it.
     */
    public AppComponent(CalendarItemStyle adapterModule, ProviderModule providerModule, TripFilter tripFilter, app.di.AppComponent parentComponent, ApiComponent apiComponent, q_2 messaging) {
        this.parentComponent = parentComponent;
        this.apiComponent = apiComponent;
        this.tripFilter = tripFilter;
        this.messaging = messaging;

        // Case 0 returns the parent's ApplicationComponent, checked non-null, each time get() is
        // called.
        applicationComponentProvider = new ServiceSwitchProvider(parentComponent, 0);
        // Three cached steps feed each other: case 4 over the application component, then case 6
        // over that result, then case 5 over that result to give the client source. Thanks to
        // DoubleCheck, each step runs at most once.
        scopedApplicationComponentProvider = DoubleCheck.provider(new ComponentSwitchProvider(adapterModule, applicationComponentProvider, 4));
        Provider sourceProvider = DoubleCheck.provider(new ComponentSwitchProvider(adapterModule, scopedApplicationComponentProvider, 6));
        clientSourceProvider = DoubleCheck.provider(new ComponentSwitchProvider(adapterModule, sourceProvider, 5));
        dispatchSourceProvider = new IndexedProvider(clientSourceProvider, 20);

        // Case 5 returns the parent's report source as a ProfileStore. It is cached through
        // ScopedProvider plus DoubleCheck for the dispatch repository, while this uncached field
        // is reused below for profile entries 25 and 26.
        profileStoreProvider = new ServiceSwitchProvider(parentComponent, 5);
        Provider scopedProfileStoreProvider = DoubleCheck.provider(new ScopedProvider(profileStoreProvider, 1));
        fetchHelperProvider = new ServiceSwitchProvider(parentComponent, 1);
        // Case 0 wraps the API service in a new ApiHolder on every get(); only the DoubleCheck
        // around the dispatch repository keeps one instance.
        BundleSwitchProvider apiHolderProvider = new BundleSwitchProvider(apiComponent, 0);
        dispatchRepositoryProvider = DoubleCheck.provider(new CombinedProvider(dispatchSourceProvider, scopedProfileStoreProvider, fetchHelperProvider, apiHolderProvider, 2));

        // A single cached config source; the IndexedProviders built from it supply entries 0 to 9
        // to randomSourceProvider and entries 10 to 18 to authConfigFactory.
        this.configSourceProvider = DoubleCheck.provider(new ModuleProvider(adapterModule, 4));
        IndexedProvider entry2Provider = new IndexedProvider(configSourceProvider, 2);
        IndexedProvider entry6Provider = new IndexedProvider(configSourceProvider, 6);
        IndexedProvider entry7Provider = new IndexedProvider(configSourceProvider, 7);
        IndexedProvider entry0Provider = new IndexedProvider(configSourceProvider, 0);
        IndexedProvider entry1Provider = new IndexedProvider(configSourceProvider, 1);
        IndexedProvider entry8Provider = new IndexedProvider(configSourceProvider, 8);
        IndexedProvider entry4Provider = new IndexedProvider(configSourceProvider, 4);
        IndexedProvider entry9Provider = new IndexedProvider(configSourceProvider, 9);
        IndexedProvider entry5Provider = new IndexedProvider(configSourceProvider, 5);
        IndexedProvider entry3Provider = new IndexedProvider(configSourceProvider, 3);
        // The arguments are positional, not sorted: the entries go in as 2, 6, 7, 0, 1, 8, 4, 9,
        // 5, 3, and the trailing 0 is passed to ConfigFactory as its variant. Reordering them
        // changes what each slot receives.
        randomSourceProvider = DoubleCheck.provider(new ConfigFactory(clientSourceProvider, entry2Provider, entry6Provider, entry7Provider, entry0Provider, entry1Provider, entry8Provider, entry4Provider, entry9Provider, entry5Provider, entry3Provider, 0));

        // Each payment repository pairs a cached factory from RepositoryFactories with
        // randomSourceProvider and fetchHelperProvider. The trailing int is passed through to
        // BackgroundProvider, for example 14 here and 16 for Pix. DoubleCheck makes each
        // repository one instance shared by all accessors.
        Provider mobileWalletFactory = DoubleCheck.provider(RepositoryFactories.MOBILE_WALLET);
        mobileWalletRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(randomSourceProvider, mobileWalletFactory, fetchHelperProvider, 14));
        Provider pixFactory = DoubleCheck.provider(RepositoryFactories.PIX);
        pixRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(randomSourceProvider, pixFactory, fetchHelperProvider, 16));
        Provider historyFactory = DoubleCheck.provider(RepositoryFactories.HISTORY);
        historyRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(randomSourceProvider, historyFactory, fetchHelperProvider, 15));
        Provider tokenFactory = DoubleCheck.provider(RepositoryFactories.TOKEN);
        tokenRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(randomSourceProvider, tokenFactory, fetchHelperProvider, 12));
        Provider receiptFactory = DoubleCheck.provider(RepositoryFactories.RECEIPT);
        receiptRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(randomSourceProvider, receiptFactory, fetchHelperProvider, 9));
        Provider cardFactory = DoubleCheck.provider(RepositoryFactories.CARD);
        cardRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(randomSourceProvider, cardFactory, fetchHelperProvider, 19));
        Provider goPayFactory = DoubleCheck.provider(RepositoryFactories.GO_PAY);
        goPayRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(randomSourceProvider, goPayFactory, fetchHelperProvider, 13));

        entry11Provider = new IndexedProvider(configSourceProvider, 11);
        entry15Provider = new IndexedProvider(configSourceProvider, 15);
        IndexedProvider entry17Provider = new IndexedProvider(configSourceProvider, 17);
        IndexedProvider entry14Provider = new IndexedProvider(configSourceProvider, 14);
        IndexedProvider streamSourceProvider = new IndexedProvider(configSourceProvider, 12);
        IndexedProvider emailAuthProvider = new IndexedProvider(configSourceProvider, 18);
        IndexedProvider storeFactoryProvider = new IndexedProvider(configSourceProvider, 16);
        IndexedProvider jsonParserProvider = new IndexedProvider(configSourceProvider, 10);
        IndexedProvider accountStateProvider = new IndexedProvider(configSourceProvider, 13);
        // Unlike randomSourceProvider, this ConfigFactory takes configSourceProvider itself as its
        // second argument, followed by entries 11, 15, 17, 14, 12, 18, 16, 10, 13 and variant 1.
        // It is not DoubleCheck-wrapped, so only authRepositoryProvider caches what is built from
        // it.
        authConfigFactory = new ConfigFactory(clientSourceProvider, this.configSourceProvider, entry11Provider, entry15Provider, entry17Provider, entry14Provider, streamSourceProvider, emailAuthProvider, storeFactoryProvider, jsonParserProvider, accountStateProvider, 1);

        Provider authFactory = DoubleCheck.provider(RepositoryFactories.AUTH);
        // The auth repository is built on authConfigFactory instead of randomSourceProvider, with
        // 18 passed to BackgroundProvider.
        authRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(authConfigFactory, authFactory, fetchHelperProvider, 18));
        fareSourceProvider = new IndexedProvider(clientSourceProvider, 24);
        Provider fareFactory = DoubleCheck.provider(KeyHolder.INSTANCE);
        // The fare repository takes index 24 of the client source as its source, and
        // KeyHolder.INSTANCE, cached, as its factory.
        fareRepositoryProvider = DoubleCheck.provider(new BackgroundProvider(fareSourceProvider, fareFactory, fetchHelperProvider, 17));
        accountFactory = DoubleCheck.provider(RepositoryFactories.ACCOUNT);
        accountSourceProvider = new IndexedProvider(clientSourceProvider, 19);
        // The argument order differs from the other repositories: the factory comes first and the
        // indexed client source (index 19) second.
        accountRepositoryFactory = new BackgroundProvider(accountFactory, accountSourceProvider, fetchHelperProvider, 10);
        accountRepositoryProvider = DoubleCheck.provider(accountRepositoryFactory);
        // Three more adapter-module bindings over the application component, using cases 2, 0 and
        // 1; the accessors pass guardProvider's value only to Guard.check.
        streamProvider = DoubleCheck.provider(new ComponentSwitchProvider(adapterModule, applicationComponentProvider, 2));
        guardProvider = DoubleCheck.provider(new ComponentSwitchProvider(adapterModule, applicationComponentProvider, 0));
        prefNameProvider = DoubleCheck.provider(new ComponentSwitchProvider(adapterModule, applicationComponentProvider, 1));
        statusFactory = DoubleCheck.provider(RepositoryFactories.STATUS);
        statusRepositoryFactory = new BackgroundProvider(randomSourceProvider, statusFactory, fetchHelperProvider, 11);
        statusRepositoryProvider = DoubleCheck.provider(statusRepositoryFactory);

        // Case 3 returns the parent's cacheProvider value as a RepositoryHolder, checked non-null.
        repositoryHolderProvider = new ServiceSwitchProvider(parentComponent, 3);
        profileEntry25Provider = new IndexedProvider(profileStoreProvider, 25);
        profileEntry26Provider = new IndexedProvider(profileStoreProvider, 26);
        // Combines the repository holder, the preference name and profile entries 25 and 26 under
        // variant 3; the cached result is what paymentOptions casts to InstallmentsProvider.
        paymentMethodsHolderProvider = DoubleCheck.provider(new CombinedProvider(repositoryHolderProvider, prefNameProvider, profileEntry25Provider, profileEntry26Provider, 3));
        loggerProvider = DoubleCheck.provider(new ComponentSwitchProvider(adapterModule, applicationComponentProvider, 3));

        // Case 2 fetches the HTTP client through the parent; entries 22, 21 and 23 of it feed
        // httpDependenciesFactory.
        httpClientProvider = new ServiceSwitchProvider(parentComponent, 2);
        httpEntry22Provider = new IndexedProvider(httpClientProvider, 22);
        httpEntry21Provider = new IndexedProvider(httpClientProvider, 21);
        httpEntry23Provider = new IndexedProvider(httpClientProvider, 23);
        defaultsFactory = DoubleCheck.provider(RepositoryFactories.DEFAULTS);

        clockProvider = new ServiceSwitchProvider(parentComponent, 4);
        // Combines the three HTTP entries, the defaults factory and the clock from case 4 under
        // variant 4; httpDependenciesProvider caches the result.
        httpDependenciesFactory = new ProviderFactory(httpEntry22Provider, httpEntry21Provider, httpEntry23Provider, defaultsFactory, clockProvider, 4);
        httpDependenciesProvider = DoubleCheck.provider(httpDependenciesFactory);
    }

    /**
     * Returns a new CheckoutController on each call, built from two sets read through messaging's
     * c and d providers, the cached account, auth and receipt repositories, and the install
     * referrer listener. Each set passes Utils.requireNonNullReturn before use, and Guard.check is
     * invoked with the guard value on every call before construction.
     */
    public final CheckoutController checkoutController() {
        q_2 apiFirebaseMessaging = this.messaging;
        Set set = (Set) ((Provider) apiFirebaseMessaging.c).get();
        Utils.requireNonNullReturn(set);
        Set set2 = (Set) ((Provider) apiFirebaseMessaging.d).get();
        Utils.requireNonNullReturn(set2);
        // These casts rely on each cached repository having the named type; a mismatch fails here
        // with ClassCastException rather than when the providers are wired.
        CardStoreRepository accountRepository = (CardStoreRepository) this.accountRepositoryProvider.get();
        SelectionRepository authRepository = (SelectionRepository) this.authRepositoryProvider.get();
        InstallReferrerListener listener = this.apiComponent.getInstallReferrerListener();
        Guard.check(this.guardProvider.get());
        WalletRepository repo = (WalletRepository) this.receiptRepositoryProvider.get();
        return new CheckoutController(set, set2, accountRepository, authRepository, listener, repo);
    }

    /**
     * Returns a new PaymentRepository on each call, filled in by field assignment rather than
     * through a constructor; tracker, handler and apiCache are set only after construction, so the
     * object is complete only once this method returns.
     */
    public final PaymentRepository paymentRepository() {
        // clientSourceProvider is cached, so every PaymentRepository wraps the same ClientSource
        // in its own new ConfigWrapper.
        ConfigWrapper configWrapper = new ConfigWrapper((ClientSource) clientSourceProvider.get());

        // Holder with case 27 wraps the config wrapper and becomes the repository's handler.
        Holder handler = new Holder(configWrapper, 27);
        // apiCacheProvider is cast to Provider before get() because it is read as a plain field of
        // ApiComponent.
        Provider apiCacheProvider = ((Provider) apiComponent.apiCacheProvider);
        Encryptor client = (Encryptor) apiCacheProvider.get();
        Utils.requireNonNullReturn(client);
        PaymentRepository paymentRepo = new PaymentRepository();
        paymentRepo.tracker = EventTracker.forClass(PaymentRepository.class);
        paymentRepo.handler = handler;
        paymentRepo.apiCache = client;
        return paymentRepo;
    }

    /**
     * Uses CheckoutController's other constructor. It receives a fresh PaymentRepository, a new
     * IdGenerator(7), the cached random source wrapped in MultiTypeHolder case 18, and the API
     * cache Encryptor after a non-null check.
     */
    public final CheckoutController paymentCheckoutController() {
        PaymentRepository paymentInfo = paymentRepository();
        IdGenerator boat = new IdGenerator(7);
        RandomSource analytics = (RandomSource) randomSourceProvider.get();
        MultiTypeHolder event = new MultiTypeHolder(analytics, 18);
        // The Encryptor is fetched here and again inside paymentRepository(); whether both are one
        // instance depends on apiCacheProvider.
        Provider apiCacheProvider = (Provider) apiComponent.apiCacheProvider;
        Encryptor client = (Encryptor) apiCacheProvider.get();
        Utils.requireNonNullReturn(client);
        return new CheckoutController(paymentInfo, boat, event, client);
    }

    /**
     * Pairs the cached dispatch repository with the parent's analytics clock; only the clock is
     * checked non-null.
     */
    public final Dispatcher dispatcher() {
        DispatchRepository repo = (DispatchRepository) dispatchRepositoryProvider.get();
        Clock clock = parentComponent.getAnalyticsTracker();
        Utils.requireNonNullReturn(clock);
        return new Dispatcher(repo, clock);
    }

    /**
     * Builds a Dispatcher through its no-argument constructor and field assignment. Unlike
     * dispatcher(), it sets no clock, and it uses the shared cached status repository.
     */
    public final Dispatcher statusDispatcher() {
        StatusRepository repo = (StatusRepository) statusRepositoryProvider.get();
        Dispatcher deviceState = new Dispatcher();
        deviceState.tracker = EventTracker.forClass(Dispatcher.class);
        deviceState.statusRepository = repo;
        return deviceState;
    }

    /**
     * Wraps the cached status repository in a new MultiTypeHolder with case 23 on each call.
     */
    public final MultiTypeHolder statusHolder() {
        StatusRepository repo = (StatusRepository) statusRepositoryProvider.get();
        MultiTypeHolder pixRepository = new MultiTypeHolder(repo, 23);
        return pixRepository;
    }

    /**
     * Gathers fourteen constructor arguments. Every repository comes from a cached provider, so
     * repeated calls share them, while paymentRepository() and the IdGenerator are new each time.
     * In this method, idHolder from the parent's idHolderProvider is the only value checked
     * non-null.
     */
    public final PaymentOptions paymentOptions() {
        SelectionRepository auth = (SelectionRepository) this.authRepositoryProvider.get();
        InstallReferrerListener b2 = this.apiComponent.getInstallReferrerListener();
        PaymentStateRepository diskKV = (PaymentStateRepository) this.fareRepositoryProvider.get();
        WalletRepository pendingReceiptIdRepository = (WalletRepository) this.receiptRepositoryProvider.get();
        PixRepository apiEndPoint = (PixRepository) this.pixRepositoryProvider.get();
        PaymentRepository paymentInfo = paymentRepository();
        IdGenerator boat = new IdGenerator(7);
        // Runs Guard.check on the guard value on each call, as checkoutController does.
        Guard.check(this.guardProvider.get());
        TaxIdRepository booleanRepository = (TaxIdRepository) this.historyRepositoryProvider.get();
        PhoneRepository addressManager = (PhoneRepository) this.tokenRepositoryProvider.get();
        MobileWalletRepository yandexRepository = (MobileWalletRepository) this.mobileWalletRepositoryProvider.get();
        CityRepository paymentMethodsHolder = (CityRepository) this.cardRepositoryProvider.get();
        GoPayRepository paymentMethodsRepository = (GoPayRepository) this.goPayRepositoryProvider.get();
        InstallmentsProvider config = (InstallmentsProvider) this.paymentMethodsHolderProvider.get();
        AmountProvider idHolder = (AmountProvider) parentComponent.idHolderProvider.get();
        Utils.requireNonNullReturn(idHolder);
        return new PaymentOptions(auth, b2, diskKV, pendingReceiptIdRepository, apiEndPoint, paymentInfo, boat, booleanRepository, addressManager, yandexRepository, paymentMethodsHolder, paymentMethodsRepository, config, idHolder);
    }

    /**
     * Composes the other accessors: checkoutController() and paymentOptions() run afresh, so each
     * call rebuilds them and repeats their Guard.check. The messaging c set is read here and again
     * inside checkoutController(). Each cached repository is then wrapped by case id: receipt in
     * Holder 2, Pix in Holder 4, history in FareMapper 25, token in FareMapper 24, mobile wallet
     * and card in MultiTypeHolder 24 and 25, and GoPay in Holder 3.
     */
    public final WalletService walletService() {
        Set set = (Set) ((Provider) messaging.c).get();
        Utils.requireNonNullReturn(set);
        CheckoutController paymentInfo = checkoutController();
        PaymentOptions options = paymentOptions();
        InstallReferrerListener b2 = apiComponent.getInstallReferrerListener();
        WalletRepository pendingReceiptIdRepository = (WalletRepository) receiptRepositoryProvider.get();
        Holder wrapper = new Holder(pendingReceiptIdRepository, 2);
        PixRepository apiEndPoint = (PixRepository) pixRepositoryProvider.get();
        Holder wrapper2 = new Holder(apiEndPoint, 4);
        TaxIdRepository booleanRepository = (TaxIdRepository) historyRepositoryProvider.get();
        FareMapper fareMapper = new FareMapper(booleanRepository, 25);
        PhoneRepository addressManager = (PhoneRepository) tokenRepositoryProvider.get();
        FareMapper favoritesHolder = new FareMapper(addressManager, 24);
        MobileWalletRepository yandexRepository = (MobileWalletRepository) mobileWalletRepositoryProvider.get();
        MultiTypeHolder yandexCardHolder = new MultiTypeHolder(yandexRepository, 24);
        CityRepository paymentMethodsHolder = (CityRepository) cardRepositoryProvider.get();
        MultiTypeHolder paymentMethodsHolder1 = new MultiTypeHolder(paymentMethodsHolder, 25);
        GoPayRepository goPayRepository = (GoPayRepository) goPayRepositoryProvider.get();
        Holder goPayCardHolder = new Holder(goPayRepository, 3);
        return new WalletService(set, paymentInfo, options, b2, wrapper, wrapper2, fareMapper, favoritesHolder, yandexCardHolder, paymentMethodsHolder1, goPayCardHolder);
    }
}
