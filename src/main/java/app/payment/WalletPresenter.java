/*
 * Runs the wallet screen. initDependencies fills the header from the screen binding and collects
 * the wallet service, the payment factory and the navigation dependencies, and handleAction reacts
 * to the screen's actions. Ordinal 1 either opens a plain screen when no item was passed in, or
 * runs the passed LocationItem through WalletFlowFunction stages 0, 1, 2 and 3, each flat-mapped
 * onto the one before. The screen closes with topUpEnabled as its result.
 */
package app.payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;

import app.actions.WalletAction;
import app.actions.WalletActionType;
import app.booking.filter.OrderStream;
import app.dispatch3.MultiTypeHolder;
import app.component.PaymentComponent;
import app.di.AppComponent;
import app.context.ScreenContext;
import app.dispatch5.WalletService;
import app.connection3.ActionTask;
import app.routing.Route;
import app.route.RouteEvent;
import app.order.flow.OrderScreen;
import app.presentation.ScreenBinding;
import display.Displayable;
import app.util.helpers.Utils;
import location.LocationItem;
import app.wallet.ui.WalletViewModel;
import factory.Dependencies;
import factory.FactoryResultHandler;
import factory.FadeSupplier;
import factory.ResultHandler;
import factory.ScreenFactorySupplier;

public final class WalletPresenter extends OrderScreen {
    /**
     * The item given at construction; ordinal 1 reuses this same object on every tap and clears
     * its paymentType first.
     */
    public final LocationItem pendingWallet;
    public final OrderStream walletRouter;
    public Boolean topUpEnabled;
    public Dependencies walletProvider;
    public WalletService walletRepository;
    public MultiTypeHolder paymentProvider;
    /** Tells whether a card list already holds the chosen card, so top-up need not ask (ConnectionFilter kind 8). */
    public final CardListMatcher itemsMatcher = new CardListMatcher();

    public WalletPresenter(ScreenContext resourceHolder, OrderStream orderStream, LocationItem locationItem) {
        super(resourceHolder);
        this.walletRouter = orderStream;
        this.pendingWallet = locationItem;
    }

    @Override
    public final void handleAction(RouteEvent routeEvent) {
        // The ordinal decides the branch: 0 closes, 1 opens a screen or runs the chain, 2 opens
        // the FadeSupplier kind 3 screen with the order stream, and any other ordinal is ignored.
        int ordinal = ((WalletActionType) ((WalletAction) routeEvent).type).ordinal();
        if (ordinal == 0) {
            close();
            return;
        }
        CompositeDisposable compositeDisposable = this.disposables;
        if (ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            Dependencies dependencies = this.walletProvider;
            dependencies.getClass();
            FadeSupplier fadeSupplier = new FadeSupplier(dependencies, this.walletRouter, 3);
            ResultHandler resultHandler = new ResultHandler(dependencies, 0);
            // ignoreElement drops the opened screen's result, so ActionTask kind 8 runs once the
            // flow ends without error, whatever value it produced.
            compositeDisposable.addAll(dependencies.open(this, fadeSupplier, resultHandler).ignoreElement().subscribe(new ActionTask(this, 8)));
        } else {
            LocationItem locationItem = this.pendingWallet;
            if (locationItem == null) {
                Dependencies dependencies2 = this.walletProvider;
                dependencies2.getClass();
                ScreenFactorySupplier screenFactorySupplier = new ScreenFactorySupplier(dependencies2, 18);
                FactoryResultHandler factoryResultHandler = new FactoryResultHandler(dependencies2, 20);
                compositeDisposable.addAll(dependencies2.open(this, screenFactorySupplier, factoryResultHandler).ignoreElement().subscribe(new ActionTask(this, 8)));
            } else {
                // With paymentType cleared, the chain has to set a payment type again before stage
                // 3, which reads it.
                locationItem.paymentType = null;
                Maybe maybe = Maybe.just(locationItem);
                WalletFlowFunction loadFunction = new WalletFlowFunction(this, 0);
                maybe.getClass();
                // MaybeFlatten acts as flatMap: if any stage completes empty, the later stages are
                // skipped and neither TopUpResultConsumer runs, while doFinally still reloads the
                // wallets.
                MaybeFlatten loaded = new MaybeFlatten<>(maybe, loadFunction);
                WalletFlowFunction resolveFunction = new WalletFlowFunction(this, 1);
                MaybeFlatten resolved = new MaybeFlatten<>(loaded, resolveFunction);
                WalletFlowFunction fetchFunction = new WalletFlowFunction(this, 2);
                MaybeFlatten fetched = new MaybeFlatten<>(resolved, fetchFunction);
                WalletFlowFunction openFunction = new WalletFlowFunction(this, 3);
                // A top-up done changes the wallet's balance: the wallets are asked again once it ends, for the next top-up page and home's rows.
                compositeDisposable.addAll(new MaybeFlatten<>(fetched, openFunction).doFinally(this::loadWallets).subscribe(new TopUpResultConsumer(this, 0), new TopUpResultConsumer(this, 1)));
            }
        }
    }

    @Override
    public final void initDependencies(AppComponent appComponent) {
        // Screen binding kind 5 must carry a WalletViewModel; otherwise the cast throws.
        Route accountManager = ((AppComponent) appComponent.parent).getAccountManager();
        Utils.requireNonNullReturn(accountManager);
        ScreenBinding screenBinding = new ScreenBinding(accountManager, 5);
        Displayable displayable = screenBinding.getDisplayable();
        WalletViewModel viewModel = (WalletViewModel) screenBinding.viewModel;
        viewModel.backButton.setValue(screenBinding.iconProvider.getIcon("ARROW_LEFT"));
        String backDescription = screenBinding.stringsProvider.get().getBackDescription();
        viewModel.backButton.setContentDescription(backDescription);
        String title = displayable.getWalletTitle();
        viewModel.title.setValue(title);
        viewModel.description.setValue(displayable.getWalletDescription());
        viewModel.primaryAction.setValue(displayable.getTopUpLabel());
        viewModel.secondaryAction.setValue(displayable.getHistoryLabel());
        this.presenter = screenBinding;
        // The WalletFlowFunction stages and loadWallets call walletRepository, so it must be set
        // before handleAction runs the chain.
        this.walletRepository = appComponent.createEventRouter();
        this.paymentProvider = ((PaymentComponent) appComponent.paymentComponent).createFactory();
        Dependencies dependencies = appComponent.messagingComponent.dependencies();
        Utils.requireNonNullReturn(dependencies);
        this.walletProvider = dependencies;
    }

    /** Asks the server for the wallets and keeps them in the wallet store. */
    private void loadWallets() {
        // The success callback reads walletRepository when the wallets arrive, casts its
        // paymentOptions to PaymentOptions and that object's source to WalletRepository, and
        // throws ClassCastException on any other types. A failed load is only logged.
        host.mainComponent.loadWallets().subscribe(kept -> ((repository.WalletRepository) ((app.dispatch5.PaymentOptions) walletRepository.paymentOptions).source)
                .saveWallets((java.util.Collection) kept), error -> logger.error("Error on loading wallets.", (Throwable) error));
    }

    /** The page ends with whether its top-up was done (null for none), which the order summary confirms again on (CardMappers 1). */
    @Override
    public void close() {
        finish(topUpEnabled);
    }
}
