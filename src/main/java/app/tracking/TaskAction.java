/*
 * Runs one of many small, unrelated tasks selected by kind, on the target and argument given at
 * construction. Each branch casts target and argument to the types it needs, so the creator must
 * pair a kind with matching objects or run throws ClassCastException. Several branches update an
 * in-memory store and then publish its new contents through a subject. Others clear a pending
 * callback before running it, dispose resources, log errors or change a session's state.
 */
package app.tracking;

import android.content.Context;

import app.booking.filter.CreateOrderStream;

import app.tuples.CacheEntry;

import app.cards.CardFields;

import app.stream.BaseCombiner;

import app.dispatch5.PaymentRepository;

import app.diagnostics.ErrorLogManager;

import app.holders.EntryHolder;

import app.inappmessaging.OrderCombiner;

import app.items.TrackedItem;

import app.logging.EventTracker;

import app.mapmarkers.MarkerLayer;
import app.mapmarkers.MarkerSession;

import app.model.Card;
import app.model.GeoPoint;

import app.order.OrderPresenter;

import app.order2.OrderStatePresenter;

import app.paymentcache.CacheStore;
import app.paymentcache.ExpiredRequestFilter;
import app.paymentcache.PaymentRequest;

import app.payments.PaymentInfo;

import app.places.LocalStorage;

import app.storage.PreferenceStore;

import app.radar.CardFieldsStore;
import app.radar.RadarItemsStore;
import app.radar.RadarStore;

import app.radaritems.RadarItem;

import app.responses.Response2;

import app.rx.DisposableUtils;

import app.session.GrowthSession;
import app.session.SessionManager;

import app.storage.PersistentMaps;
import app.storage.StorageFactories;

import app.util.Strings;

import app.util.CollectionUtils;
import app.util.TimeSource;
import app.util.Timing;

import app.payment.CheckoutViewModel;
import app.payment.LocationWaypointPresenter;
import app.payment.WaypointPresenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.Objects;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskAction implements Action {
    public final Object target;
    public final Object argument;
    public final int kind;

    public TaskAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public TaskAction(int i) {
        this(i, null, null);
    }

    @Override
    public final void run() throws Throwable {
        switch (this.kind) {
            // Kind 0 disposes the Disposable before running the Action; CompletableTracker uses it
            // to end a subscription and then run its completion handler.
            case 0:
                ((Disposable) this.target).dispose();
                ((Action) this.argument).run();
                return;
            case 1:
                Long clearedAt = (Long) PersistentMaps.open(new LocalStorage((Context) this.target), "cleared_notifications", new StorageFactories(1)).get((String) this.argument);
                // A stored clear time means the notification was dismissed earlier. The message
                // gives elapsed whole seconds, so a time cleared 90500 ms ago reads 90 seconds.
                if (clearedAt != null) {
                    throw new RuntimeException("Received already cancelled notification. It was canceled " + ((System.currentTimeMillis() - clearedAt.longValue()) / 1000) + " seconds ago");
                }
                return;
            case 2:
                PaymentRepository paymentRepository = (PaymentRepository) this.target;
                // The empty-account case is only logged; nothing is thrown, so the caller
                // continues.
                String str = "Add payment account infos is empty for paymentGatewayIds: " + ((List) this.argument);
                IllegalStateException illegalStateException = new IllegalStateException(str);
                EventTracker eventTracker = (EventTracker) paymentRepository.tracker;
                eventTracker.logError(illegalStateException);
                return;
            case 3:
                SessionManager sessionManager = (SessionManager) this.target;
                // The reference may still be empty, in which case nothing is added to
                // sessionDisposables.
                Disposable disposable = (Disposable) ((AtomicReference) this.argument).get();
                if (disposable != null) {
                    sessionManager.sessionDisposables.add(disposable);
                }
                return;
            case 4:
                RadarItemsStore itemsStore = (RadarItemsStore) this.target;
                Map items = itemsStore.items;
                TrackedItem trackedItem = (TrackedItem) this.argument;
                // Items are keyed by trackedItem.key, and the whole values view is emitted after
                // each put, so subscribers get the complete set rather than a change.
                items.put(trackedItem.key, trackedItem);
                Collection values = itemsStore.items.values();
                itemsStore.itemsSubject.onNext(values);
                return;
            case 5:
                RadarItemsStore removedFrom = (RadarItemsStore) this.target;
                // Removal is keyed by the Card itself, and the remaining values are emitted even
                // when no entry matched.
                removedFrom.items.remove((Card) this.argument);
                Collection collection = removedFrom.items.values();
                removedFrom.itemsSubject.onNext(collection);
                return;
            case 6:
                ((EntryHolder) this.target).entry = (CacheEntry) this.argument;
                return;
            case 7:
                CardFieldsStore fieldsStore = (CardFieldsStore) this.target;
                CardFields cardFields = (CardFields) this.argument;
                // Fields are stored under their id and then published once.
                fieldsStore.store(cardFields.id, cardFields);
                fieldsStore.publish();
                return;
            case 8:
                CardFieldsStore orderStore = (CardFieldsStore) this.target;
                // Every entry key must already be in fieldsById. An unknown key yields null, and
                // the assignment throws NullPointerException before publish runs, leaving orders
                // set by earlier entries in place.
                for (CacheEntry cacheEntry : (Collection<CacheEntry>) this.argument) {
                    Object key = cacheEntry.key;
                    CardFields cf = (CardFields) orderStore.fieldsById.get(key);
                    cf.order = (Integer) cacheEntry.value;
                }
                orderStore.publish();
                return;
            case 9:
                RadarStore radarStore = (RadarStore) this.target;
                HashMap radarItems = radarStore.items;
                Response2 response2 = (Response2) this.argument;
                RadarItem radarItem = (RadarItem) radarItems.get(response2.itemId);
                // Responses for unknown items are ignored; known items get the new status and are
                // emitted on updates.
                if (radarItem != null) {
                    radarItem.status = response2.status;
                    radarStore.updates.onNext(radarItem);
                }
                return;
            case 10:
                RadarStore disposedStore = (RadarStore) this.target;
                Card card = (Card) this.argument;
                Object removed = disposedStore.items.remove(card);
                // remove returns the old value, so a Card that was never added is logged as an
                // error instead of emitting a removal.
                if (removed != null) {
                    disposedStore.removals.onNext(card);
                } else {
                    RuntimeException runtime = new RuntimeException("Dispose for absent radar item.");
                    disposedStore.eventTracker.logError(runtime);
                }
                return;
            case 11:
                RadarStore filledStore = (RadarStore) this.target;
                for (RadarItem item : (List<RadarItem>) this.argument) {
                    // Bulk fill stores items without emitting on any subject.
                    filledStore.items.put(item.key, item);
                }
                return;
            case 12:
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.target;
                // The pending field is cleared before the runnable runs, so a runnable that sets a
                // new pending action keeps it; kinds 13, 14 and 16 follow the same order.
                checkoutViewModel.pendingAction = null;
                ((Runnable) this.argument).run();
                return;
            case 13:
                LocationWaypointPresenter locationWaypointPresenter = (LocationWaypointPresenter) this.target;
                locationWaypointPresenter.pendingAction = null;
                ((Runnable) this.argument).run();
                return;
            case 14:
                WaypointPresenter waypointPresenter = (WaypointPresenter) this.target;
                waypointPresenter.onDone = null;
                ((Runnable) this.argument).run();
                return;
            case 15:
                ErrorLogManager errorLogManager = (ErrorLogManager) this.target;
                PreferenceStore preferenceStore = errorLogManager.preferences;
                String errorKey = (String) this.argument;
                preferenceStore.remove(errorKey);
                errorLogManager.errorLogKeys.remove(errorKey);
                errorLogManager.removeErrorLogKey(errorKey);
                return;
            case 16:
                OrderPresenter orderPresenter = (OrderPresenter) this.target;
                orderPresenter.pendingAction = null;
                ((Runnable) this.argument).run();
                return;
            case 17:
                OrderCombiner orderCombiner = (OrderCombiner) this.target;
                orderCombiner.setState((String) this.argument);
                return;
            case 18:
                CreateOrderStream createOrderStream = (CreateOrderStream) this.target;
                createOrderStream.setState((String) this.argument);
                return;
            case 19:
                BaseCombiner orderP = (OrderStatePresenter) this.target;
                Error noDrivers = OrderStatePresenter.SENTINEL_ERROR;
                // The throwable is compared by identity with SENTINEL_ERROR, so only that exact
                // instance selects the no-drivers state.
                orderP.setState((Throwable) this.argument == noDrivers ? "STATE_ETA_WITH_DRIVERS_FAILED_NO_DRIVERS_FOR_INSTANT_ORDER"
                        : "STATE_ETA_WITH_DRIVERS_FAILED");
                return;
            case 20:
                CacheStore cs = (CacheStore) this.target;
                long now = System.currentTimeMillis();
                LinkedList deque = cs.requests;
                // Each request gets expiresAt as now plus ttlMillis, for example 61000 for now
                // 1000 and ttlMillis 60000. The new request goes to the front, and the filter,
                // built with the same now, drops entries before trimming.
                long expiresAt = cs.ttlMillis + now;
                deque.addFirst(new PaymentRequest((PaymentInfo) this.argument, expiresAt));
                deque.removeIf(new ExpiredRequestFilter(now));
                // keep only the ten newest requests
                while (deque.size() > 10) {
                    // Requests are added at the front, so trimming from the back removes the
                    // oldest; twelve entries left after filtering lose two.
                    deque.removeLast();
                }
                return;
            case 21:
                MarkerLayer markerLayer = (MarkerLayer) this.target;
                GeoPoint gp = (GeoPoint) this.argument;
                markerLayer.points.remove(gp);
                return;
            case 22:
                MarkerSession markerSession = (MarkerSession) this.argument;
                // Disposes the session's subscription before telling the session it was released.
                DisposableUtils.dispose((Disposable) this.target);
                markerSession.onReleased();
                return;
            default:
                // Any other kind sets the session's state to 4 and disconnects its growth session,
                // if one exists. The disconnect gets a tag built from a hash of the throwable's
                // stack trace and class name, so the same exception type thrown from the same
                // place gives the same tag.
                SessionManager failedSession = (SessionManager) this.target;
                TimeSource timeSource = Timing.DEFAULT;
                StringBuilder sb = Strings.builder("[#sh_");
                Throwable throwable = (Throwable) this.argument;
                int stackHash = Arrays.hashCode(throwable.getStackTrace());
                String className = throwable.getClass().getName();
                int hash = Objects.hash(stackHash, className);
                // append the hash as eight hex digits, most significant first
                for (int index = 0; index < 8; ++index) {
                    // Shifts run 28, 24 and so on down to 0, and digit & 15 keeps one nibble, so
                    // hash 0x12345678 yields digits 1 through 8. A negative hash works too because
                    // >>> fills with zeros, and all eight positions are appended, keeping leading
                    // zeros.
                    int digit = hash >>> (28 - (index * 4));
                    if (digit != 0 || index >= 0) {
                        sb.append(CollectionUtils.HEX_CHARS[digit & 15]);
                    }
                }
                sb.append(']');
                String substring = sb.substring(0);
                failedSession.setState(4);
                GrowthSession growthSession = failedSession.growthSession;
                if (growthSession != null) {
                    growthSession.disconnect(substring, false);
                }
                return;
        }
    }

    /**
     * This constructor stores the Disposable as target and the session as argument, the reverse of
     * its parameter order, matching what kind 22 reads.
     */
    public TaskAction(MarkerSession markerSession, Disposable disposable) {
        this.kind = 22;
        this.argument = markerSession;
        this.target = disposable;
    }
}
