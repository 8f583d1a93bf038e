/*
 * Drives the wallet screen: initDependencies fills the repository, source and use-case fields from
 * the app component, onStart subscribes to those sources and to the selected-wallet subject, and
 * handleAction turns each wallet action into a screen command, a navigation through walletUseCase,
 * or a run of startPaymentFlow. startPaymentFlow chains ten PaymentMethodsMapper steps over one
 * LocationItem and, once the chain ends, reloads the wallets into the wallet repository. Every
 * subscription made here joins the inherited compositeDisposable and shares its lifetime. onStart
 * and handleAction read fields set in initDependencies.
 */
package app.payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import java.util.Collection;
import java.util.List;

import app.actions.WalletAction;
import app.actions.WalletActionType;
import app.adapters.RepositoryAdapter;
import app.background.PipelineStep;
import app.binding.PaymentLayoutBinder;
import app.booking.CompanyListSource;
import app.booking.ErrorLogConsumer;
import app.booking.TipOptions;
import app.commands.Callback;
import app.commands.MerchantRequest;
import app.commands.ScreenCommand;
import app.di.AppComponent;
import app.dispatch3.MultiTypeHolder;
import app.dispatch5.CheckoutController;
import app.dispatch5.CollectionFunctions;
import app.dispatch5.PaymentOptions;
import app.context.ScreenContext;
import app.dispatch5.WalletService;
import app.inject.PaymentSelectionPresenter;
import components.DataComponent;
import app.logging.EventTracker;
import app.model.Card;
import app.model.Currency2;
import app.routing.Route;
import app.route.RouteEvent;
import app.order.flow.OrderScreen;
import app.passenger.events.EventDispatcher;
import app.passenger.events.ProfileStore;
import app.registry.CurrencyInfo;
import app.repository.GoPayRepository;
import app.repository.MobileWalletRepository;
import app.repository.PixRepository;
import repository.WalletRepository;
import app.util.LoadResult;
import app.storage.ProfileStorage;
import analytics.Analytics;
import app.util.helpers.Utils;
import location.LocationItem;
import app.wallet.WalletNavigation;
import factory.ActionSupplier;
import factory.Dependencies;
import factory.FunctionSupplier;
import factory.IndexedListSupplier;
import factory.ScreenFactorySupplier;

public final class WalletPresenter2 extends OrderScreen
{
    /**
     * Holds the current wallet choice as an Optional; handleAction case 2 pushes new values, and
     * onStart reads it twice, so both derived streams see each change, while as a BehaviorSubject
     * it hands the latest value to each new subscriber.
     */
    public final BehaviorSubject selectedWalletSubject;
    public final boolean isRootScreen;
    public ProfileStorage analytics;
    public PaymentOptions paymentDataSource;
    public WalletService paymentSource;
    public CheckoutController tipSource;
    public TipOptions balanceSource;
    public Dependencies walletUseCase;
    public Card selectedWallet;
    public MultiTypeHolder merchantRepository;
    public CompanyListSource merchant;
    public MultiTypeHolder transactionRepository;
    public Collection merchants;
    public List paymentMethods;
    public RepositoryAdapter paymentMethodFactory;
    public RepositoryAdapter paymentFactory;
    /** The GoPay repository's adapter as the Fawry payment step reads it (the same adapter as paymentFactory). */
    public RepositoryAdapter fawryRepository;
    public final WalletNavigation walletArgs;
    /**
     * Cases 5 and 7 of handleAction write into this item without a null check, so they rely on it
     * being non-null when they run.
     */
    public LocationItem pendingPayment;

    public WalletPresenter2(final ScreenContext resourceHolder, final boolean isRootScreen, final Card selectedWallet, final WalletNavigation walletArgs) {
        super(resourceHolder);
        // Seeding an empty Optional lets onStart's combineLatest emit before any wallet is picked,
        // since combineLatest waits until every source has produced a value.
        this.selectedWalletSubject = BehaviorSubject.createDefault(Optional.empty());
        this.isRootScreen = isRootScreen;
        this.selectedWallet = selectedWallet;
        this.walletArgs = walletArgs;
        this.stateFactory = new app.state.StateFactory(15);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The back button shows as a cross unless this is the root screen: isRootScreen true sends
        // false.
        this.sendCommand(ScreenCommand.SET_BACK_AS_CROSS, !this.isRootScreen);
        final WalletNavigation walletArgs = this.walletArgs;
        // Only when navigation arguments were passed are the stored payment order id and key
        // removed and the processing dialog shown with those arguments; the EventDispatcher then
        // runs only if appComponent() is non-null.
        if (walletArgs != null) {
            final ProfileStore store = this.analytics.store;
            store.remove("PAYMENT_ORDER_ID");
            store.remove("PAYMENT_ORDER_KEY");
            this.sendCommand(ScreenCommand.SHOW_PAYMENT_PROCESSING_DIALOG, walletArgs);
            Optional.ofNullable(this.appComponent()).ifPresent(new EventDispatcher(this, 21));
        }
        final Observable selectedWalletSubject = this.selectedWalletSubject;
        // Four sources (the mapped selection, the selection flat-mapped through kind 11, all
        // merchants and the tips) are merged by kind 12; flatMap's Integer.MAX_VALUE limit
        // subscribes every inner stream at once and earlier ones keep emitting after a new
        // selection.
        final Disposable subscribe = Observable.combineLatest(selectedWalletSubject.map(new PipelineStep(10)), selectedWalletSubject.flatMap(new PaymentMethodsMapper(this, 11), Integer.MAX_VALUE), this.merchantRepository.observeAll().map(new CollectionFunctions(1)), this.balanceSource.observeTips(), new PaymentMethodsMapper(this, 12)).subscribe(new WalletScreenConsumer(this, 3));
        // The wallet list and the two card streams are merged by WalletScreenFunctions kind 28,
        // and each merged value goes to WalletScreenConsumer kind 4.
        final Disposable subscribe2 = Observable.combineLatest(((WalletRepository)this.paymentDataSource.source).observe(), this.tipSource.observeCardsFlow().map(new CollectionFunctions(2)), this.tipSource.observeCards().map(new CollectionFunctions(1)), new WalletScreenFunctions(28)).subscribe(new WalletScreenConsumer(this, 4));
        // observe() is called again here, giving a subscription separate from the one in
        // subscribe2.
        final Observable wallets = ((WalletRepository)this.paymentDataSource.source).observe();
        // Only the first wallet list that passes the filter is handled.
        this.compositeDisposable.addAll(subscribe, subscribe2, new ObservableFilter<>(wallets, new WalletScreenFunctions(29)).take(1L).subscribe(new WalletScreenConsumer(this, 5)));
    }

    @Override
    public final void initDependencies(final AppComponent appComponent) {
        // The account manager and, further down, the report source come from the parent component
        // rather than from appComponent itself.
        final Route route = ((AppComponent)appComponent.parent).getAccountManager();
        Utils.requireNonNullReturn(route);
        this.presenter = new PaymentSelectionPresenter(route);
        this.merchant = appComponent.createRouter();
        final DataComponent dataComponent = (DataComponent)appComponent.dataComponent;
        this.merchantRepository = dataComponent.createFactory();
        // Each provider's value is cast to the repository type this screen expects; a provider
        // holding another type fails with ClassCastException.
        final PixRepository pixRepository = (PixRepository)appComponent.networkProvider.get();
        Utils.requireNonNullReturn(pixRepository);
        this.paymentMethodFactory = new RepositoryAdapter(pixRepository, 4);
        final MobileWalletRepository mobileWalletRepository = (MobileWalletRepository)appComponent.daoProvider.get();
        Utils.requireNonNullReturn(mobileWalletRepository);
        this.transactionRepository = new MultiTypeHolder(mobileWalletRepository, 24);
        final GoPayRepository goPayRepository = (GoPayRepository)appComponent.logProvider.get();
        Utils.requireNonNullReturn(goPayRepository);
        this.paymentFactory = new RepositoryAdapter(goPayRepository, 3);
        this.fawryRepository = this.paymentFactory;
        this.paymentDataSource = appComponent.createController();
        this.paymentSource = appComponent.createEventRouter();
        this.tipSource = appComponent.createWorkerParams();
        this.balanceSource = appComponent.createNotifier();
        // walletUseCase is the object WalletMapper and every navigation case of handleAction go
        // through.
        final Dependencies dependencies = ((com.google.firebase.messaging.q_2)appComponent.flowModule).d();
        Utils.requireNonNullReturn(dependencies);
        this.walletUseCase = dependencies;
        final ProfileStore profileStore = ((AppComponent)appComponent.parent).getReportSource();
        Utils.requireNonNullReturn(profileStore);
        this.analytics = new ProfileStorage(profileStore);
    }

    public final void startPaymentFlow(final LocationItem pendingPayment) {
        // The field is cleared before the chain starts; the argument, not the field, seeds the
        // chain.
        this.pendingPayment = null;
        // Each step runs after the previous one has produced a value.
        final Maybe maybe = Maybe.just(pendingPayment);
        // MaybeFlatten acts as flatMap on Maybe: if any step completes without a value, every
        // later step is skipped and the chain completes empty.
        final MaybeFlatten flatten = new MaybeFlatten<>(maybe, new PaymentMethodsMapper(this, 0));
        final MaybeFlatten flatten1 = new MaybeFlatten<>(flatten, new PaymentMethodsMapper(this, 1));
        final MaybeFlatten flatten2 = new MaybeFlatten<>(flatten1, new PaymentMethodsMapper(this, 2));
        final MaybeFlatten flatten3 = new MaybeFlatten<>(flatten2, new PaymentMethodsMapper(this, 3));
        final MaybeFlatten flatten4 = new MaybeFlatten<>(flatten3, new PaymentMethodsMapper(this, 4));
        final MaybeFlatten flatten5 = new MaybeFlatten<>(flatten4, new PaymentMethodsMapper(this, 5));
        final MaybeFlatten flatten6 = new MaybeFlatten<>(flatten5, new PaymentMethodsMapper(this, 6));
        final MaybeFlatten flatten7 = new MaybeFlatten<>(flatten6, new PaymentMethodsMapper(this, 7));
        // Step kind 8 is left out of this chain; handleAction uses it for the transaction history
        // instead.
        final MaybeFlatten flatten8 = new MaybeFlatten<>(flatten7, new PaymentMethodsMapper(this, 9));
        final Maybe paymentFlow = new MaybeFlatten<>(flatten8, new PaymentMethodsMapper(this, 10));
        // onErrorComplete with alwaysTrue turns every error into completion, so
        // WalletScreenConsumer kind 0 only ever sees success values, and doFinally reloads wallets
        // on success, empty completion, error and disposal alike.
        final EventTracker eventTracker = this.eventTracker;
        // Errors are passed to the event tracker before the final consumer runs. The subscription
        // joins compositeDisposable and shares its lifetime.
        // A top-up done changes a wallet's balance: the wallets are asked again once the flow ends, for the list and home's rows.
        final Disposable subscribe = paymentFlow.doOnError(new ErrorLogConsumer(eventTracker, 19)).onErrorComplete(Functions.alwaysTrue())
                .doFinally(() -> host.mainComponent.loadWallets().subscribe(
                        kept -> ((WalletRepository) paymentDataSource.source).saveWallets((java.util.Collection) kept),
                        new ErrorLogConsumer(eventTracker, 19)))
                .subscribe(new WalletScreenConsumer(this, 0));
        this.compositeDisposable.addAll(subscribe);
    }

    @Override
    public final void handleAction(final RouteEvent routeEvent) {
        // Cases follow the ordinal of the action type, so reordering WalletActionType's constants
        // changes which case runs; cases 4, 5 and 7 build or update a LocationItem and fall
        // through to startPaymentFlow, all others return inside the switch, and unlisted ordinals
        // do nothing.
        final RouteEvent walletAction = (WalletAction)routeEvent;
        final int ordinal = ((WalletActionType)walletAction.type).ordinal();
        final BehaviorSubject selectedWalletSubject = this.selectedWalletSubject;
        final CompositeDisposable compositeDisposable = this.compositeDisposable;
        // The payload's type depends on the case: Callback for 8, CurrencyInfo for 7, Card for 5,
        // LoadResult for 4 and Optional for 2; any other type fails the cast in that case.
        final Object payload = walletAction.payload;
        final LocationItem paymentItem;
        switch (ordinal) {
            default: {
                return;
            }
            case 9: {
                this.sendEmptyCommand(ScreenCommand.HIDE_PAYMENT_PROCESSING_DIALOG);
                return;
            }
            case 8: {
                // Ordinals of the Callback payload other than 0 to 3 are ignored.
                switch (((Callback)payload).ordinal()) {
                    default: {
                        return;
                    }
                    case 3: {
                        Analytics.track("Wallet_TransactionsHistory");
                        // Element 0 of the subject is its current value, so only the selection at
                        // tap time is used; if PaymentMapper kind 19 yields no value, the kind 8
                        // completable never runs.
                        final ObservableElementAtMaybe firstWallet = new ObservableElementAtMaybe<>(selectedWalletSubject, 0L);
                        final MaybeFlatten wallet = new MaybeFlatten<>(firstWallet, new PaymentMapper(19));
                        compositeDisposable.addAll(new MaybeFlatMapCompletable<>(wallet, new PaymentMethodsMapper(this, 8)).subscribe());
                        return;
                    }
                    case 2: {
                        // The passenger's coupons, on the coupons page.
                        final Dependencies coupons = this.walletUseCase;
                        // The supplier builds a new OptionsPresenter with an empty list each time
                        // it is invoked.
                        compositeDisposable.addAll(coupons.create(this, () -> new OptionsPresenter(coupons.router, new java.util.ArrayList()),
                                new factory.ResultHandler(coupons, 10)).subscribe());
                        return;
                    }
                    case 1: {
                        Analytics.track("Wallet_DefaultTip");
                        final Dependencies walletUseCase = this.walletUseCase;
                        compositeDisposable.addAll(walletUseCase.create(this, new ScreenFactorySupplier(walletUseCase, 14), new FunctionSupplier(walletUseCase, 8)).subscribe());
                        return;
                    }
                    case 0: {
                        Analytics.track("Wallet_PaymentMethods");
                        final Dependencies walletUseCase2 = this.walletUseCase;
                        final List paymentMethods = this.paymentMethods;
                        // The current paymentMethods list is passed as-is, so a list that has not
                        // been set yet reaches the supplier as null.
                        compositeDisposable.addAll(walletUseCase2.create(this, new IndexedListSupplier(walletUseCase2, paymentMethods, 5), new FunctionSupplier(walletUseCase2, 1)).subscribe());
                        return;
                    }
                }
            }
            case 7: {
                // Only the currency changes; a card already set on the pending item is kept, and
                // that same item seeds the restarted flow even though startPaymentFlow clears the
                // field.
                paymentItem = this.pendingPayment;
                paymentItem.currency = (CurrencyInfo)payload;
                break;
            }
            case 6: {
                this.sendCommand(ScreenCommand.REQUEST_MERCHANT, new MerchantRequest(this.merchants, false));
                return;
            }
            case 5: {
                // Only the card changes; the currency already on the pending item is kept for the
                // restarted flow.
                paymentItem = this.pendingPayment;
                paymentItem.card = (Card)payload;
                break;
            }
            case 4: {
                // The pair's first value becomes the item's wallet and its second is converted to
                // CurrencyInfo, giving a fresh item that ignores any pending one.
                final LoadResult loadResult = (LoadResult)payload;
                paymentItem = new LocationItem();
                paymentItem.wallet = (Card)loadResult.first;
                paymentItem.currency = PaymentLayoutBinder.toCurrencyInfo((Currency2)loadResult.second);
                break;
            }
            case 3: {
                Analytics.track("Wallet_CreateNew");
                // An empty LocationItem starts the flow, so any item still pending is dropped.
                this.startPaymentFlow(new LocationItem());
                return;
            }
            case 2: {
                // An empty payload becomes Optional.empty(); a present value must be a Card or the
                // cast fails.
                selectedWalletSubject.onNext(Optional.ofNullable((Card)((Optional)payload).orElse(null)));
                return;
            }
            case 1: {
                final Dependencies walletUseCase3 = this.walletUseCase;
                compositeDisposable.addAll(walletUseCase3.create(this, new ScreenFactorySupplier(walletUseCase3, 12), new ActionSupplier(walletUseCase3, 28)).subscribe());
                return;
            }
            case 0: {
                this.closeScreen();
                return;
            }
        }
        // Reached only from cases 4, 5 and 7, each of which has set paymentItem.
        this.startPaymentFlow(paymentItem);
    }
}
