/*
 * Combines search results with a pushed state and, for each present itinerary, sends a copy of it
 * to the order manager as a new request, turning the outcome into a stream of load results. The
 * constructor seeds stateSubject with an empty state and joins it with the loader's value stream,
 * so each push of the state, refreshes included, recombines with the latest results and feeds the
 * base combiner bound to the loader's validity stream. Before sending, load pulls matching pending
 * alerts out of the alert store under its lock and hands them to an alert consumer. The busy flag
 * alone decides isValidOrder.
 */
package app.order2;

import app.alerts.AlertConsumer;
import app.api.OrderQueue;
import app.api.ErrorCodes;
import app.api.PendingOrder;

import app.booking.filter.SearchResultLoader;

import app.stream.BaseCombiner;

import app.dispatch5.CaseDispatcher;

import app.functions.CapturingFunction;
import app.functions.CodeFunction;

import app.messages.Itinerary;
import app.messages.ItineraryRequest;
import app.messages.MessageItem;
import app.messages.MessagePair;
import app.messages.MessageQuad;
import app.messages.MessageValue;

import app.model.Card;
import app.model.GroupEntry;
import app.model.ItemGroup;
import app.model.ModelEntry;
import app.model.ModelExtra;
import app.model.ModelOptions;
import app.model.ModelPair;

import app.notify.StoreCallback;

import app.order.flow.OrderMappers;

import app.ordering.OrderManager;
import app.ordering.OrderSuccessMapper;

import app.pipeline.ErrorFallback;
import app.inappmessaging.OrderBus;

import app.util.LoadResult;

import app.store.RequestStore;

import app.supply.DefaultSupplier;

import app.tracking.EmptyState;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoAfterSuccess;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapNotification;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class OrderStatePresenter extends BaseCombiner {
    public static final Error SENTINEL_ERROR = new Error();
    /**
     * When true, isValidOrder rejects every input.
     */
    public boolean busy;
    /**
     * Set on every isValidOrder call, whatever that call returns.
     */
    public boolean hasChecked;
    public final OrderManager orderManager;
    /**
     * Fixed to false by the constructor.
     */
    public final boolean allowRetry;
    /**
     * As a BehaviorSubject it replays its latest state to each new subscriber, so combineLatest
     * receives a value from it at once.
     */
    public final BehaviorSubject stateSubject;
    /** Asks for a new search of drivers; while batching, requests only mark refreshPending. */
    public final PublishSubject refreshRequests = PublishSubject.create();
    /** Set by OrderStream.runBatched while it collects refresh requests into one. */
    public boolean batching;
    /** Whether a refresh was asked for while batching. */
    public boolean refreshPending;

    public OrderStatePresenter(final SearchResultLoader loader, final OrderManager manager, OrderBus options) {
        super(1);
        orderManager = manager;
        allowRetry = false;
        stateSubject = BehaviorSubject.create();
        // Seeding the subject lets combineLatest emit as soon as the loader produces its first
        // value, without waiting for a refresh.
        stateSubject.onNext(EmptyState.INSTANCE);
        // A refresh reloads the current itinerary by pushing the state again.
        refreshRequests.subscribe(request -> {
            // A request during batching only sets the flag, so several requests in one batch
            // collapse into the same single flag.
            if (batching) {
                refreshPending = true;
            } else {
                // Pushing the same EmptyState instance still counts as a new item for
                // combineLatest, so the latest search result is paired again and reloaded.
                stateSubject.onNext(EmptyState.INSTANCE);
            }
        });
        final Observable results = (Observable) loader.valueStream;
        final OrderMappers combiner = new OrderMappers(28);
        // combineLatest emits only once both sources have produced a value, then again on every
        // item from either one.
        final Observable observable = Observable.combineLatest(results, stateSubject, combiner);
        final Observable trigger = (Observable) loader.validityStream;
        this.bind(observable, trigger, options);
    }

    @Override
    public final boolean isValidOrder(Object ordersArg) {
        Optional orders = (Optional) ordersArg;
        this.hasChecked = true;
        // The argument is not inspected; the answer depends only on busy.
        return !this.busy;
    }

    @Override
    public final boolean hasChanged(Object state, Object orders) {
        LoadResult stateLoad = (LoadResult) state;
        LoadResult ordersLoad = (LoadResult) orders;

        // Every pair of loads is reported as changed, whatever the two of them hold.
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Observable load(Object ordersArg) {
        Optional orders = (Optional) ordersArg;
        Observable result;
        // An absent itinerary skips the request: one empty result is emitted, and EtaStateAction
        // mode 0 runs on completion.
        if (!orders.isPresent()) {
            result = Observable.just(new LoadResult(null, null)).doOnComplete(new EtaStateAction(this, 0));
            return result;
        }

        Itinerary itin = (Itinerary) orders.get();

        OrderManager manager = orderManager;
        RequestStore store = manager.alertStore;

        // Take every active queued alert with id 917 out of the store
        List matching;
        // The store itself is the lock, so scanning, removing and the StoreCallback calls happen
        // as one step with respect to other code that synchronizes on the same store.
        synchronized (store) {
            Iterator iterator = ((OrderQueue) store.queue).iterator();
            matching = null;
            while (iterator.hasNext()) {
                PendingOrder event = (PendingOrder) iterator.next();
                // For a queue holding an active 917 alert, an inactive 917 alert and an alert with
                // another id, only the first is removed; the other two stay queued.
                if (event.request.getId() == 917 && event.isActive()) {
                    iterator.remove();
                    // The list is made only on the first match; with none, the shared empty list
                    // is used and forEach below does nothing.
                    if (matching == null) {
                        matching = new LinkedList<>();
                    }
                    matching.add(event);
                }
            }
            if (matching == null) {
                matching = Collections.emptyList();
            }
            // Runs while the lock is still held, once for each removed alert.
            matching.forEach(new StoreCallback(store, 9));
        }
        List cancelled = matching;

        // Removed alerts are also passed to an AlertConsumer holding error code 1, this time
        // outside the lock.
        if (!cancelled.isEmpty()) {
            ErrorCodes err = new ErrorCodes(1);
            cancelled.forEach(new AlertConsumer(err, 0));
        }

        // Deep copy of the itinerary sent with the request
        Itinerary copy = new Itinerary();
        // Null lists stay null in the copy rather than becoming empty.
        if (itin.entries != null) {
            copy.entries = new ArrayList<>(itin.entries.size());
            // Each element is replaced by its own copy(), as are cards, extras and message items
            // further down.
            for (ModelEntry entry : (ArrayList<ModelEntry>) itin.entries) {
                copy.entries.add(entry.copy());
            }
        }
        copy.kind = itin.kind;
        if (itin.cards != null) {
            copy.cards = new ArrayList<>(itin.cards.size());
            for (Card card : (ArrayList<Card>) itin.cards) {
                copy.cards.add(card.copy());
            }
        }
        if (itin.values != null) {
            // Only the list is new here; its elements are shared with the original, as with
            // labels, waypoints and payment methods.
            copy.values = new ArrayList<>(itin.values);
        }
        copy.code = itin.code;
        copy.note = itin.note;
        copy.flags = itin.flags;
        if (itin.labels != null) {
            copy.labels = new ArrayList<>(itin.labels);
        }
        if (itin.alternativeCards != null) {
            copy.alternativeCards = new ArrayList<>(itin.alternativeCards.size());
            for (Card card : (List<Card>) itin.alternativeCards) {
                copy.alternativeCards.add(card.copy());
            }
        }
        copy.category = itin.category;
        Card mainCard = itin.mainCard;
        if (mainCard != null) {
            copy.mainCard = mainCard.copy();
        }
        copy.priority = itin.priority;
        copy.timestamp = itin.timestamp;
        // The pickup time with its city and time zone.
        copy.scheduledTime = itin.scheduledTime;
        copy.scheduledOffset = itin.scheduledOffset;
        copy.tripCode = itin.tripCode;
        // The tariff class (vehicle class and tariff type) the server books the order in.
        copy.airline = itin.airline;
        copy.cabin = itin.cabin;
        // The route's stops, pickup first, and the payment methods chosen.
        if (itin.waypoints != null) {
            copy.waypoints = new ArrayList<>(itin.waypoints);
        }
        if (itin.paymentMethods != null) {
            copy.paymentMethods = new ArrayList<>(itin.paymentMethods);
        }
        ModelPair pair = itin.pair;
        if (pair != null) {
            // Small holder objects are rebuilt field by field, with the field values shared.
            ModelPair pairCopy = new ModelPair();
            pairCopy.first = pair.first;
            pairCopy.second = pair.second;
            copy.pair = pairCopy;
        }
        copy.comment = itin.comment;
        copy.count = itin.count;
        Card linkedCard = itin.linkedCard;
        if (linkedCard != null) {
            copy.linkedCard = linkedCard.copy();
        }
        MessageQuad quad = itin.quad;
        if (quad != null) {
            MessageQuad quadCopy = new MessageQuad();
            quadCopy.first = quad.first;
            quadCopy.second = quad.second;
            quadCopy.third = quad.third;
            quadCopy.fourth = quad.fourth;
            copy.quad = quadCopy;
        }
        Card backupCard = itin.backupCard;
        if (backupCard != null) {
            copy.backupCard = backupCard.copy();
        }
        copy.enabled = itin.enabled;
        copy.visible = itin.visible;
        copy.locked = itin.locked;
        MessagePair messagePair = itin.messagePair;
        if (messagePair != null) {
            MessagePair messagePairCopy = new MessagePair();
            messagePairCopy.first = messagePair.first;
            messagePairCopy.second = messagePair.second;
            copy.messagePair = messagePairCopy;
        }
        if (itin.groups != null) {
            copy.groups = new ArrayList<>(itin.groups.size());
            // Groups and their entries are rebuilt two levels deep.
            for (ItemGroup group : (ArrayList<ItemGroup>) itin.groups) {
                ArrayList groups = copy.groups;
                ItemGroup groupCopy = new ItemGroup();
                groupCopy.first = group.first;
                groupCopy.second = group.second;
                groupCopy.third = group.third;
                if (group.entries != null) {
                    groupCopy.entries = new ArrayList<>(group.entries.size());
                    for (GroupEntry entry : (List<GroupEntry>) group.entries) {
                        List entries = groupCopy.entries;
                        GroupEntry entryCopy = new GroupEntry();
                        entryCopy.first = entry.first;
                        entryCopy.second = entry.second;
                        entryCopy.third = entry.third;
                        entries.add(entryCopy);
                    }
                }
                groupCopy.last = group.last;
                groups.add(groupCopy);
            }
        }
        if (itin.extras != null) {
            copy.extras = new ArrayList<>(itin.extras.size());
            for (ModelExtra extra : (List<ModelExtra>) itin.extras) {
                copy.extras.add(extra.copy());
            }
        }
        copy.source = itin.source;
        copy.reference = itin.reference;
        if (itin.extraCards != null) {
            copy.extraCards = new ArrayList<>(itin.extraCards.size());
            for (Card card : (List<Card>) itin.extraCards) {
                copy.extraCards.add(card.copy());
            }
        }
        if (itin.recentCards != null) {
            copy.recentCards = new ArrayList<>(itin.recentCards.size());
            for (Card card : (ArrayList<Card>) itin.recentCards) {
                copy.recentCards.add(card.copy());
            }
        }
        copy.version = itin.version;
        if (itin.messageItems != null) {
            copy.messageItems = new ArrayList<>(itin.messageItems.size());
            for (MessageItem item : (List<MessageItem>) itin.messageItems) {
                copy.messageItems.add(item.copy());
            }
        }
        MessageValue messageValue = itin.messageValue;
        if (messageValue != null) {
            MessageValue messageValueCopy = new MessageValue();
            messageValueCopy.value = messageValue.value;
            copy.messageValue = messageValueCopy;
        }
        copy.origin = itin.origin;
        copy.destination = itin.destination;
        ModelOptions options = itin.options;
        if (options != null) {
            copy.options = options.copy();
        }
        // Only the copy loses its groups; the caller's itinerary keeps them, and the request is
        // sent with none.
        copy.groups = null;

        ItineraryRequest request = new ItineraryRequest();
        request.itinerary = copy;
        Maybe maybe1 = manager.sendRequest(request);

        OrderSuccessMapper successHandler = new OrderSuccessMapper(manager, 1);
        CodeFunction errorMapper = new CodeFunction(25);
        DefaultSupplier finisher = new DefaultSupplier(0);
        // A success value goes to OrderSuccessMapper, an error goes to CodeFunction, and an empty
        // completion goes to DefaultSupplier; whichever runs returns the Maybe that continues the
        // chain.
        MaybeFlatMapNotification successStream = new MaybeFlatMapNotification<>(maybe1, successHandler, errorMapper, finisher);

        OrderMappers mapper = new OrderMappers(29);
        Maybe mappedMaybe = new MaybeMap<>(successStream, mapper);

        Observable etaState = Observable.just(new LoadResult(null, null)).doOnComplete(new EtaStateAction(this, 1));

        // An empty Maybe becomes Optional.empty(), so the flat-map below always receives a value.
        Single wrappedMaybe = mappedMaybe.defaultIfEmpty(Optional.empty());
        // Captures the original itinerary, not the copy, together with this presenter.
        CapturingFunction backfill = new CapturingFunction(15, this, itin);
        SingleFlatMapMaybe flatMapSingle = new SingleFlatMapMaybe<>(wrappedMaybe, backfill);

        CaseDispatcher finalDispatcher = new CaseDispatcher(this, 2);
        // CaseDispatcher runs after each success value has been passed downstream, not before.
        Observable successObservable = new MaybeDoAfterSuccess<>(flatMapSingle, finalDispatcher).toObservable();

        // An error anywhere in the request chain is replaced by the stream that ErrorFallback
        // returns.
        ErrorFallback onErrorHandler = new ErrorFallback(this, 2);

        // concat subscribes to the request chain only after etaState completes, so the empty
        // result and EtaStateAction mode 1 always come first; the alerts above were already
        // removed when load was called.
        result = Observable.concat(etaState, new ObservableOnErrorNext<>(successObservable, onErrorHandler));
        return result;
    }
}
