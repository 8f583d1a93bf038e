/*
 * Drives a side menu screen that shows wallet, checkout and driver-signup state and opens other
 * screens when items are clicked. createComponent fills the collaborator fields from the host's
 * components and returns the menu module with its view model event handlers wired.
 * subscribeStreams reads those fields, so it depends on createComponent having run first. It
 * combines nine streams into the page content, feeds a second pair of streams to another
 * PageItemConsumer, and adds both subscriptions to the shared disposables. handleMenuEvent tracks
 * item clicks and navigates through menuInteractor, and it uses visibility events to count how
 * often the become-driver entry was shown.
 */
package app.payment;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Objects;
import java.util.Optional;

import action.UiAction;
import analytics.EventParams;
import analytics.EventSchema;
import app.connection3.ActionTask;
import checks.ProvisionChecks;
import app.tracking.SingletonHolder;
import component.ComponentContext;
import app.ui.ScreenEvent;
import components.MenuModule;
import screens.AppConfig;
import conversion.Converters;
import app.dispatch5.CheckoutController;
import app.dispatch5.PaymentOptions;
import app.context.ScreenContext;
import core.ScreenCombiner;
import core.StreamMappers;
import data.EventDataSource;
import data.WalletSource;
import di.ScreenModule;
import driver.DriverBecomeSource;
import events.EventHub;
import fare.FareMapper;
import functions.ValueMappers;
import app.dispatch3.MultiTypeHolder;
import app.di.AppComponent;
import app.core.ApplicationComponent;
import mapping.Transformers;
import menu.MenuItem;
import menuevents.MenuEvent;
import menuevents.MenuEventType;
import menuview.MenuViewModel;
import model.PaymentSetupConfig;
import factory.Dependencies;
import navigation.OpenPaymentSetupAction;
import navigation.OpenScreenAction;
import navigation.ScreenResultAction;
import network.ApiGateway;
import storage.PreferenceStore;
import app.booking.CompanyListSource;
import screen.EventForwarder;
import app.signup.ScreenController;
import app.order.flow.OrderScreen;
import settings.FlagHolder;
import settings.PaymentFlags;
import settings.PaymentMethodStore;
import settings.SettingsStore;
import storage.ObservablePreferences;
import storage.SubjectFactory;
import analytics.Analytics;
import usecase.PaymentMethodsUseCase;
import view.LayoutSpec;
import wallet.WalletModule;
import wrapper.ServiceHolder;

public final class WalletMenuPresenter extends ScreenController {
    /**
     * The screen that every navigation call in handleMenuEvent launches from; it is fixed at
     * construction.
     */
    public final OrderScreen activityContext;
    /**
     * This field and the ones below it, up to driverStateStream, are assigned in createComponent
     * and read by subscribeStreams or handleMenuEvent; they are null until createComponent runs.
     */
    public PaymentMethodsUseCase paymentMethodsUseCase;
    public MultiTypeHolder walletRepository;
    public PreferenceStore preferenceStore;
    public CompanyListSource walletInteractor;
    public FareMapper walletBalanceStore;
    public Dependencies menuInteractor;
    public PaymentOptions orderStateStream;
    public DriverBecomeSource driverBecomeStream;
    public CheckoutController driverStateStream;

    /** Whether the menu takes clicks; set from the menu's enabled stream (PageItemConsumer). */
    public Boolean enabled;
    /**
     * Checked together with the stored ONBOARDING_WALLET_KEY value when the wallet item is
     * clicked; the extra first navigation runs only when both say onboarding is due.
     */
    public boolean onboardingPending;
    /**
     * Target of the OPEN_URL action for the become-driver item; while it is null, visibility
     * events do not advance the shown counter.
     */
    public String becomeDriverUrl;

    public WalletMenuPresenter(ScreenContext resourceHolder, OrderScreen activityContext) {
        super(resourceHolder);
        this.activityContext = activityContext;
        layoutSpec = new LayoutSpec(12);
    }

    @Override
    public final void subscribeStreams() {
        super.subscribeStreams();

        // walletState and checkoutState are built again in the same way for the second
        // combineLatest below, so each combination subscribes to its own copy of these sources.
        Observable walletState = ((WalletSource) orderStateStream.source).observe().map(new StreamMappers(27));
        Observable checkoutState = driverStateStream.observeState().map(new StreamMappers(0));
        // startWithItem gives this source an immediate first value, because combineLatest emits
        // nothing until every source has emitted at least once.
        Observable orderState = orderStateStream.observeCheckoutState().startWithItem(Optional.empty());
        Observable walletsPresent = ((WalletSource) orderStateStream.source).observe().map(new Transformers(22));
        Boolean falseValue = Boolean.FALSE;
        // For the same reason, the leading FALSE lets the page start before the wallet source
        // emits; after that, the mapped values follow in order.
        Observable walletsPresentWithDefault = Observable.concat(Observable.just(falseValue), walletsPresent);

        MultiTypeHolder walletRepository = this.walletRepository;
        EventHub eventHub = ((EventDataSource) walletRepository.payload).events;
        Observable mergedEvents = Observable.merge(eventHub.addedEvents, eventHub.updatedEvents);
        EventHub eventHubAgain = ((EventDataSource) walletRepository.payload).events;
        // All four event streams of the wallet repository's event hub (added, updated, removed and
        // reset) are merged into one stream.
        Observable allEvents = Observable.merge(mergedEvents,
                Observable.merge(eventHubAgain.removedEvents, eventHubAgain.resetEvents));
        StreamMappers eventFilter = new StreamMappers(10);
        // Events go through a filter and then a map, and each surviving event only acts as a
        // trigger to recompute the page.
        Observable eventTriggers = new ObservableFilter<>(allEvents, eventFilter).map(new StreamMappers(11));
        SingletonHolder instance = SingletonHolder.INSTANCE;
        // The leading singleton makes this source emit at once, so the first page is built without
        // waiting for a wallet event.
        Observable refreshTriggers = Observable.concat(Observable.just(instance), eventTriggers);

        Observable companies = walletInteractor.loadAll();

        PreferenceStore preferenceStore = this.preferenceStore;
        ObservablePreferences preferences = ((SettingsStore) preferenceStore.settings).preferences;
        // computeIfAbsent creates the key's stream on first use and keeps it in the subjects map.
        // handleMenuEvent looks up that same map to push a changed value to existing listeners.
        Observable onboardingWallet = ((Observable) preferences.subjects.computeIfAbsent("ONBOARDING_WALLET_KEY", new SubjectFactory(0, preferences, "ONBOARDING_WALLET_KEY"))).map(new ValueMappers(10));

        BehaviorSubject flagSubject = ((FlagHolder) walletBalanceStore.flags).subject;
        // The FALSE prefix keeps the combination from waiting on the flag; as a BehaviorSubject,
        // the subject also replays its latest value to this new subscriber.
        Observable flagState = Observable.concat(Observable.just(falseValue), flagSubject);

        Observable driverStatus = ((ApiGateway) ((ServiceHolder) driverBecomeStream.holder).service).observe()
                .map(new Converters(18));

        ScreenCombiner combiner = new ScreenCombiner(this, 16);
        // Each source is checked for null, with a message naming its position in the array below,
        // so a missing collaborator fails here rather than inside the combination.
        Objects.requireNonNull(walletState, "source1 is null");
        Objects.requireNonNull(checkoutState, "source2 is null");
        Objects.requireNonNull(orderState, "source3 is null");
        Objects.requireNonNull(walletsPresentWithDefault, "source4 is null");
        Objects.requireNonNull(refreshTriggers, "source5 is null");
        Objects.requireNonNull(companies, "source6 is null");
        Objects.requireNonNull(onboardingWallet, "source7 is null");
        Objects.requireNonNull(flagState, "source8 is null");
        Objects.requireNonNull(driverStatus, "source9 is null");

        // The nine sources are combined in this fixed order, and Functions.toFunction hands their
        // latest values to the combiner by position, so reordering the array changes what the
        // combiner reads at each index.
        Disposable[] subscriptions = {
                Observable.combineLatestArray(new ObservableSource[]{walletState, checkoutState, orderState,
                        walletsPresentWithDefault, refreshTriggers, companies, onboardingWallet, flagState,
                        driverStatus}, Functions.toFunction(combiner), Flowable.bufferSize())
                        .subscribe(new PageItemConsumer(this, 0)),
                Observable.combineLatest(((WalletSource) orderStateStream.source).observe().map(new StreamMappers(27)),
                        driverStateStream.observeState().map(new StreamMappers(0)), new Transformers(21))
                        .subscribe(new PageItemConsumer(this, 1))
        };
        // Both subscriptions are held in the same disposables container that the superclass and
        // handleMenuEvent use.
        disposables.addAll(subscriptions);
    }

    @Override
    public final ScreenModule createComponent(ComponentContext component) {
        // Collaborators come both from the host application component and from its appComponent
        // field; each provided value is passed to ProvisionChecks.checkNotNull before it is used.
        AppComponent appComponent = getHost().appComponent;
        ApplicationComponent parent = getHost();
        PaymentMethodStore methodStore = (PaymentMethodStore) parent.paymentMethodStoreProvider.get();
        ProvisionChecks.checkNotNull(methodStore);
        PaymentFlags paymentFlags = (PaymentFlags) parent.paymentFlagsProvider.get();
        ProvisionChecks.checkNotNull(paymentFlags);
        // The use case receives the method store; handleMenuEvent inspects the cache of its
        // methodStore to decide which payments screen to open.
        paymentMethodsUseCase = new PaymentMethodsUseCase(methodStore, paymentFlags);
        walletRepository = ((WalletModule) appComponent.walletModule).walletHolder();
        walletInteractor = appComponent.createRouter();
        Dependencies dependencies = ((com.google.firebase.messaging.q_2) appComponent.messaging).d();
        ProvisionChecks.checkNotNull(dependencies);
        menuInteractor = dependencies;
        orderStateStream = appComponent.paymentOptions();
        driverStateStream = appComponent.createSettings();
        AppConfig config = (AppConfig) appComponent.configProvider.get();
        // A new ApiGateway is built from the app config and wrapped twice; subscribeStreams
        // reaches it back through holder and service to observe driver status.
        ApiGateway gateway = new ApiGateway(config);
        ServiceHolder serviceHolder = new ServiceHolder(gateway, 20);
        driverBecomeStream = new DriverBecomeSource(serviceHolder, 4);
        ApplicationComponent settingsParent = getHost();
        SettingsStore settingsStore = settingsParent.settingsStore();
        ProvisionChecks.checkNotNull(settingsStore);
        // Both subscribeStreams and handleMenuEvent read the settings field of this store as a
        // SettingsStore.
        preferenceStore = new PreferenceStore(settingsStore, 28);
        FlagHolder flagHolder = (FlagHolder) settingsParent.flagHolderProvider.get();
        // This store carries the flag holder whose subject becomes the flag source in
        // subscribeStreams.
        walletBalanceStore = new FareMapper(flagHolder, 8);
        ComponentContext componentContext = settingsParent.componentContext();
        ProvisionChecks.checkNotNull(componentContext);

        ScreenModule container = new MenuModule(componentContext, 3);
        MenuViewModel viewModel = (MenuViewModel) container.viewModel;
        // The view model's item events and visibility events each get their own EventForwarder,
        // built with the same arguments.
        viewModel.itemEvents.setHandler(new EventForwarder(container, 14));
        EventForwarder forwarder = new EventForwarder(container, 14);
        viewModel.visibilityEvents.setHandler(forwarder);
        return container;
    }

    @Override
    public final void handleMenuEvent(ScreenEvent event) {
        ScreenEvent menuEvent = (MenuEvent) event;
        // Ordinal 0 of the event type carries a clicked MenuItem, ordinal 1 carries a Boolean
        // visibility payload, and any other ordinal does nothing.
        int ordinal = ((MenuEventType) menuEvent.type).ordinal();
        Object payload = menuEvent.payload;
        if (ordinal != 0) {
            // The counter advances only when the payload is true and a become-driver URL is known.
            if (ordinal == 1 && (Boolean) payload && becomeDriverUrl != null) {
                // Counts how often the become-driver entry was shown, up to 10 times.
                SettingsStore preference = (SettingsStore) preferenceStore.settings;
                int count = preference.getInt("BECOME_DRIVER_SHOWN_TIMES", 0);
                if (count < 10) {
                    // The count is read as an int but written back as a string, so a stored 3
                    // becomes "4"; once it reaches 10, nothing more is written.
                    String value = String.valueOf(count + 1);
                    ObservablePreferences preferences = preference.preferences;
                    preferences.editor.putString("BECOME_DRIVER_SHOWN_TIMES", value);
                    // Besides the editor write, the new value is pushed into the key's stream if
                    // the subjects map already holds one; if it doesn't, only the stored value
                    // changes.
                    Observer observer = (Subject) preferences.subjects.get("BECOME_DRIVER_SHOWN_TIMES");
                    if (observer != null) {
                        observer.onNext(Optional.ofNullable(value));
                    }
                }
            }
        } else {
            MenuItem data = (MenuItem) payload;
            String name = data.name();
            int eventVersion = EventSchema.version;
            // Every click is tracked with the item's enum name before the branch below runs,
            // including items that open nothing.
            Analytics.trackWithParams("Menu_ItemClick", new EventParams(name, 0));
            switch (data.ordinal()) {
                case 0:
                    // Payments item: when cached payment methods exist it opens one screen; when
                    // the cache is empty it opens payment setup with the host's setup config
                    // instead.
                    if (!paymentMethodsUseCase.methodStore.cache.entries.values().isEmpty()) {
                        disposables.addAll(
                                menuInteractor.navigate(
                                        activityContext,
                                        new OpenScreenAction(menuInteractor, 4),
                                        new ScreenResultAction(menuInteractor, 13)
                                ).subscribe()
                        );
                    } else {
                        PaymentSetupConfig setupConfig = getHost().paymentSetupConfig;
                        disposables.addAll(
                                menuInteractor.navigate(
                                        activityContext,
                                        new OpenPaymentSetupAction(menuInteractor, setupConfig),
                                        new ScreenResultAction(menuInteractor, 15)
                                ).subscribe()
                        );
                    }
                    break;
                case 1:
                    Analytics.track("Wallet_Menu");
                    // Wallet item: when onboarding is pending and no ONBOARDING_WALLET_KEY value
                    // is stored, a first navigation runs with its result ignored. The ActionTask
                    // then runs through doFinally whether that navigation completes, fails or is
                    // disposed, and the wallet navigation starts only after a successful
                    // completion. In every other case, the wallet navigation starts directly.
                    if (onboardingPending
                            && ((SettingsStore) preferenceStore.settings).getString("ONBOARDING_WALLET_KEY", null) == null) {
                        Completable waitWallet = menuInteractor.navigate(
                                activityContext,
                                new OpenScreenAction(menuInteractor, 11),
                                new ScreenResultAction(menuInteractor, 27)
                        ).ignoreElement();
                        Completable onboardingDone = new CompletableDoFinally(waitWallet, new ActionTask(this, 9));

                        disposables.addAll(onboardingDone.andThen(
                                menuInteractor.navigate(
                                        activityContext,
                                        new OpenScreenAction(menuInteractor, 10),
                                        new ScreenResultAction(menuInteractor, 26)
                                )).subscribe()
                        );
                    } else {
                        disposables.addAll(
                                menuInteractor.navigate(
                                        activityContext,
                                        new OpenScreenAction(menuInteractor, 10),
                                        new ScreenResultAction(menuInteractor, 26)
                                ).subscribe()
                        );
                    }
                    break;
                // The remaining navigating items each pair one OpenScreenAction with one
                // ScreenResultAction, and each subscription is kept in disposables.
                case 2:
                    disposables.addAll(
                            menuInteractor.navigate(
                                    activityContext,
                                    new OpenScreenAction(menuInteractor, 3),
                                    new ScreenResultAction(menuInteractor, 12)
                            ).subscribe()
                    );
                    break;
                case 3:
                    disposables.addAll(
                            menuInteractor.navigate(
                                    activityContext,
                                    new OpenScreenAction(menuInteractor, 2),
                                    new ScreenResultAction(menuInteractor, 11)
                            ).subscribe()
                    );
                    break;
                case 4:
                    disposables.addAll(
                            menuInteractor.navigate(
                                    activityContext,
                                    new OpenScreenAction(menuInteractor, 0),
                                    new ScreenResultAction(menuInteractor, 7)
                            ).subscribe()
                    );
                    break;
                case 5:
                    disposables.addAll(
                            menuInteractor.navigate(
                                    activityContext,
                                    new OpenScreenAction(menuInteractor, 5),
                                    new ScreenResultAction(menuInteractor, 16)
                            ).subscribe()
                    );
                    break;
                case 6:
                    Analytics.track("Menu_BecomeADriver");
                    // The become-driver item does not navigate; it hands the URL to the view as an
                    // OPEN_URL action.
                    sendAction(UiAction.OPEN_URL, becomeDriverUrl);
                    break;
                // Items with higher ordinals are tracked above but open nothing.
                default:
                    break;
            }
        }
    }
}
