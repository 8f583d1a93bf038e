package app.dispatch5;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import data.ItemDao;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.registry.CardStatus;

import payment.AppSettings;
import payment.SavedCard;

/**
 * Shared callback class; kind selects the job and target holds the captured value.
 * Kind 23: deletes the item it is given through the ItemDao in target.
 */
public final class Dispatcher implements Function<Object, CompletableSource> {
    public final Object target;
    public final int kind;
    /** For the payment screens' card repository: its saved cards (a remote.CardStore), the target. */
    public final Object cardSource;

    /** As the search sources' repository: the places service whose places around the device an empty text lists first. */
    public app.location.PlacesProvider nearby;
    /** As the saved cards screens' service: the repository it works on (set by whoever builds it). */
    public Object repository;
    /** As the saved cards screens' service: its event tracker (set by whoever builds it). */
    public Object eventTracker;
    /** As the saved cards screens' service: the server's card calls, an app.remote.RemoteService (set by whoever builds it). */
    public Object remoteService;

    public Dispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.cardSource = target;
    }

    @Override
    public CompletableSource apply(Object item) {
        if (kind == 23) {
            return ((ItemDao) target).delete(item);
        }
        throw new IllegalArgumentException("Dispatcher: unknown kind " + kind);
    }

    /**
     * The card of the list (SavedCards) with that title, or, where the list names payment gateways (app.model.Card), the saved
     * card with that title when the list names the gateway the app saves cards through (the session's); null when none has it.
     */
    public SavedCard findCard(String title, List cards) {
        if (cards == null) {
            return null;
        }
        for (Object item : cards) {
            if (!(item instanceof SavedCard)) {
                List group = ((remote.CardStore) cardSource).cardsByTitle.get(title);
                boolean saved = item.equals(((app.messages.UserPreferences) app.core.AppServices.get().session.userPreferences).card);
                if (saved && group != null && !group.isEmpty()) {
                    return (SavedCard) group.get(0);
                }
                continue;
            }
            SavedCard card = (SavedCard) item;
            if (title != null && title.equals(card.getTitle())) {
                return card;
            }
        }
        return null;
    }

    /** Whether the card of the list with that title can pay: the server accepted it (pending or not). */
    public boolean isCardAllowed(String title, List cards) {
        SavedCard card = findCard(title, cards);
        if (card == null) {
            return false;
        }
        CardStatus status = ((AppSettings) card.getSettings()).status;
        return status == CardStatus.ACCEPTED || status == CardStatus.ACCEPTED_PENDING;
    }

    /** Asks the server to update the saved card with that id for the given payment gateways. */
    public Completable updateCard(String cardId, List paymentGatewayIds) {
        return ((app.remote.RemoteService) remoteService).updateCard(cardId, paymentGatewayIds);
    }

    /** Asks the server to confirm the card of the list (SavedCards) with that title; fails when none has it. */
    public Completable confirmCard(String title, ArrayList cards) {
        SavedCard card = findCard(title, cards);
        if (card == null) {
            return Completable.error(new java.util.NoSuchElementException("No card titled " + title));
        }
        return ((app.remote.RemoteService) remoteService).confirmCard(((AppSettings) card.getSettings()).id);
    }

    /** The card store's groups of saved cards (cardSource), now and on each change, as mapper turns them. */
    public Observable query(io.reactivex.rxjava3.functions.Function mapper) {
        return ((remote.CardStore) cardSource).updates.map(mapper);
    }

    /**
     * As the search sources' repository (target a location.LocationApi): the places the server finds for
     * the call's text, the call's kind choosing the lookup, as one list; with nothing typed, the places the
     * places service finds around the device's location (where the pickup is located) come first.
     */
    public Observable observe(requests.RemoteSearchCall call) {
        Observable found = ((location.LocationApi) target).query(call.kind, call.query).toObservable();
        if (nearby == null || call.query != null && !call.query.isEmpty()) {
            return found;
        }
        io.reactivex.rxjava3.core.Single near = app.core.AppServices.get().locationProvider().currentLocation()
                .flatMap(fix -> nearby.findNearby(app.util.LocationUtils.toGeoPoint((app.model.CancelDetails) fix), NEARBY_RANGE))
                .map(places -> ((List<Object>) places).stream().map(new app.presentation.bindings.ScreenAccessor(16)).toList())
                .onErrorComplete().defaultIfEmpty(List.of());
        return Observable.combineLatest(near.toObservable(), found, new app.background.PipelineStep(13));
    }

    /** How far from the device a place counts as nearby (metres). */
    public static final Float NEARBY_RANGE = 1000f;

    /** The saved cards with that title (one group of the card store in cardSource), as a new set; empty when none has it. */
    public HashSet findMethods(String title) {
        List group = ((remote.CardStore) cardSource).cardsByTitle.get(title);
        return group == null ? new HashSet() : new HashSet(group);
    }
}
