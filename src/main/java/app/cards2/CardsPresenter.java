/*
 * Presents the saved-cards screen: it keeps the card list on screen from the repository's
 * observable, builds the view, and turns user actions into close, swipe-demo dismissal, add-card,
 * card update and card deletion flows. Results come back through CardDispatchConsumer and
 * CardDispatchAction instances, whose kind selects the reaction. Each screen update goes out as a
 * ScreenCommand through postValue, and each subscription started here is added to subscriptions.
 * Card collections reach the screen through showCards, both from the stream set up in onStart and
 * after a failed deletion.
 */
package app.cards2;

import app.booking.ErrorLogConsumer;

import app.callbacks.CallbackRouter;

import app.cards.CardsController;
import app.cards.CardsListView;

import app.cardsactions.CardsAction;
import app.cardsactions.CardsActionType;

import app.cardsdata.CardsRepository;

import app.demo.SwipeDemo;

import app.demo.DemoScreen;

import app.di.AppComponent;
import app.di.CardsModule;
import checks.Checks;

import app.dispatch5.DispatchFunctions;
import app.dispatch5.Dispatcher;
import app.context.ScreenContext;

import app.holder.CallbackAdapter;

import appservices.AppServices;

import app.logging.EventTracker;

import app.navigation.ActionConsumer;

import app.payment.flow.FunctionMapper;

import app.storage.ProfileCache;

import app.registry.OperationResult;

import app.routing.Route;
import app.route.RouteEvent;

import app.passenger.events.ProfileStore;

import app.signup.BaseOnboardingPresenter;

import app.storage.StorageFactories;

import app.ui.ScreenCommand;

import app.util.CollectionUtils;

import app.widgets.ToolbarView;

import factory.Dependencies;
import factory.DependencyMapper;
import factory.IndexedListSupplier;

import presenter.BaseController;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardsPresenter extends BaseOnboardingPresenter {
    /**
     * Store created by the cards module; it performs card updates, and its repository is cast to
     * CardsRepository wherever cards are read.
     */
    public final Dispatcher dispatcher;
    public final Dependencies dependencies;
    /**
     * Gateways a card can be added through; an empty list disables adding, and the list is passed
     * to the add-card and update flows.
     */
    public final List paymentGatewayIds;
    /**
     * Decides whether the swipe demo is shown for the card list, and its settings store records
     * the demo as seen.
     */
    public final SwipeDemo connectionState;

    public CardsPresenter(ScreenContext resourceHolder, List paymentGatewayIds) {
        super(resourceHolder);
        CardsModule cardsModule = getAppGraph().cardsModule;
        this.dispatcher = cardsModule.createStore();
        AppComponent component = cardsModule.component;
        ProfileStore reportSource = component.getReportSource();
        // Both dependencies are checked before SwipeDemo is built, so a missing one fails during
        // construction.
        Checks.checkNotNull(reportSource);
        Scheduler ioScheduler = component.getIoScheduler();
        Checks.checkNotNull(ioScheduler);
        this.connectionState = new SwipeDemo(reportSource, ioScheduler);
        this.dependencies = cardsModule.messagingComponent.getDependencies();
        this.paymentGatewayIds = paymentGatewayIds;
        this.viewFactory = new StorageFactories(15);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dispatcher dispatcher = this.dispatcher;
        CardsRepository repository = (CardsRepository) dispatcher.repository;
        // startWithArray emits the repository's current cards before any update from
        // cardsObservable, so the list is never left empty until the first change; a store that
        // already holds groups replays them itself, once.
        Observable cards = repository.store.cardsObservable;
        Disposable disposable = (repository.store.cardsObservable.hasValue() ? cards
                : cards.startWithArray(new Collection[] {repository.getCards()})).subscribe(new CardDispatchConsumer(this, 1));
        Disposable[] disposableArray = new Disposable[] {disposable};
        subscriptions.addAll(disposableArray);
        // For example, an empty paymentGatewayIds posts false, while one or more ids posts true.
        boolean canAddCard = !this.paymentGatewayIds.isEmpty();
        postValue(ScreenCommand.ALLOW_ADD_CARD, canAddCard);
    }

    public final void showCards(Collection collection) {
        // Each card is mapped to a list item by FunctionMapper kind 20, and the mapped items, not
        // the raw cards, are both posted and passed to the demo check.
        ArrayList items = CollectionUtils.map(collection, new FunctionMapper(this, 20));
        postValue(ScreenCommand.SHOW_CARDS, items);
        Completable demo = this.connectionState.awaitSwipeDemo(items, DemoScreen.CARDS);
        // A null Completable means no demo is due; otherwise completion runs CardDispatchAction
        // kind 2 and errors are logged through ErrorLogConsumer instead of being rethrown.
        if (demo != null) {
            Action onComplete = new CardDispatchAction(this, 2);
            Disposable subscription = demo.subscribe(onComplete, new ErrorLogConsumer(this.eventTracker, 12));
            Disposable[] disposableArray = new Disposable[] {subscription};
            subscriptions.addAll(disposableArray);
        }
    }

    @Override
    public final BaseController createView(Route data) {
        BaseController cardsController = new CardsController(data, 0);
        CardsListView cardsView = (CardsListView) cardsController.presenter;
        // The view is reached through the controller's presenter field, and all of its texts come
        // from the config strings.
        cardsView.toolbar.setLeftIcon(cardsController.icons.get("ARROW_LEFT"));
        ToolbarView toolbar = cardsView.toolbar;
        AppServices config = cardsController.config;
        toolbar.setTitle(config.strings().screenTitle());
        cardsView.headerView.setText(config.strings().cardsHeader());
        cardsView.hintView.setText(config.strings().cardsHint());
        cardsView.addButton.setOnClick(new CallbackAdapter(cardsController, 15));
        // Footer title and body share one view, joined by a newline before conversion to display
        // text.
        cardsView.footerView.setText(CollectionUtils.toDisplayText(config.strings().footerTitle() + "\n" + config.strings().footerText()));
        return cardsController;
    }

    @Override
    public final void handleAction(RouteEvent event) {
        Dispatcher dispatcher = this.dispatcher;
        CardsAction action = (CardsAction) event;
        // Dispatch uses the enum ordinal of the action type, so reordering CardsActionType
        // constants changes which branch runs; ordinals above 4 are ignored.
        switch (((CardsActionType) action.type).ordinal()) {
            case 0:
                close();
                return;
            case 1:
                SwipeDemo demoState = this.connectionState;
                ProfileStore settingsStore = demoState.settings;
                String value = String.valueOf(true);
                ProfileCache preferences = settingsStore.cache;
                // Marking the demo as seen writes the string true, then pushes the same value to
                // that key's subject, if one exists, so current observers see it without rereading
                // storage.
                preferences.holder.putString("DEMO_SWIPE_FOR_CARDS_LIST", value);
                Observer observer = (Subject) preferences.items.get("DEMO_SWIPE_FOR_CARDS_LIST");
                if (observer != null) {
                    observer.onNext(Optional.ofNullable(value));
                }
                return;
            case 2:
                Dependencies dependencies = this.dependencies;
                IndexedListSupplier listSupplier = new IndexedListSupplier(dependencies, this.paymentGatewayIds, 8);
                DependencyMapper mapper = new DependencyMapper(dependencies, 0);
                // The launcher emits a ScreenState to kind 0, which posts NOTIFY_CARD_ADDED with
                // the card's brand label only when cardAdded is set.
                Disposable disposable = dependencies.launcher.start(this, listSupplier, mapper).subscribe(new CardDispatchConsumer(this, 0));
                this.subscriptions.addAll(disposable);
                return;
            case 3:
                String cardId = (String) action.payload;
                // Kind 2 posts progress on subscribe, and CardDispatchAction kind 0 runs on both
                // completion and error; errors are otherwise dropped by the empty consumer.
                Completable completable = dispatcher.updateCard(cardId, this.paymentGatewayIds).doOnSubscribe(new CardDispatchConsumer(this, 2));
                Action hideProgress = new CardDispatchAction(this, 0);
                Consumer emptyConsumer = Functions.emptyConsumer();
                Action emptyAction = Functions.EMPTY_ACTION;
                this.subscriptions.addAll(completable.doOnTerminate(hideProgress).subscribe(emptyAction, emptyConsumer));
                return;
            case 4:
                String deletedCardId = (String) action.payload;
                CardsRepository repository = (CardsRepository) dispatcher.repository;
                // Deletion runs once per card the repository finds for the id, each as a Single
                // from CallbackRouter. The results are collected into one list, and
                // DispatchFunctions kind 9 maps that list to the result.
                Observable observable = Observable.fromIterable(repository.findCards(deletedCardId));
                CallbackRouter callbackRouter = new CallbackRouter(repository, 22);
                Single single = observable.flatMapSingle(callbackRouter).toList();
                SingleMap singleMap = new SingleMap<>(single, new DispatchFunctions(9));
                EventTracker tracker = (EventTracker) dispatcher.eventTracker;
                SingleDoOnError singleDoOnError = new SingleDoOnError<>(singleMap, new ErrorLogConsumer(tracker, 16));
                // Errors are logged, then replaced by OperationResult.ERROR, so the chain always
                // succeeds and kind 3 sees every failure as a non-OK result.
                SingleOnErrorReturn onErrorReturn = new SingleOnErrorReturn<>(singleDoOnError, null, OperationResult.ERROR);
                ActionConsumer onSubscribe = new ActionConsumer(7, this, deletedCardId);
                // Operators wrap from the inside out: subscription calls the ActionConsumer with
                // the card id. The outermost doOnTerminate then runs CardDispatchAction kind 1
                // once, after either a result or the substituted ERROR.
                SingleDoOnSubscribe singleDoOnSubscribe = new SingleDoOnSubscribe<>(onErrorReturn, onSubscribe);
                CardDispatchAction onTerminate = new CardDispatchAction(this, 1);
                SingleDoOnTerminate doOnTerminate = new SingleDoOnTerminate<>(singleDoOnSubscribe, onTerminate);
                Disposable subscribe = doOnTerminate.subscribe(new CardDispatchConsumer(this, 3));
                this.subscriptions.addAll(subscribe);
                return;
            default:
                return;
        }
    }
}
