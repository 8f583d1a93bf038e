/*
 * Maps one input to an RxJava result, with the kind fixed at construction choosing the branch.
 * Kind 0 checks wallet availability for an estimate list. Kind 1 rebuilds a list from the
 * presenter's availability cache, which WalletConsumer kind 0 fills, so it reflects the cards most
 * recently stored there. Any other kind applies a saved card's matching cards as the order's
 * preferred card types.
 */
package app.payment;

import app.booking.filter.OrderStream;
import favorites.WalletCache;
import flow.OrderFlowConstants;
import app.handlers.NoOpHandler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import app.connection2.MapLookupFunction;
import mappers.IndexedMapper;
import app.messages.EstimateList;
import messages.WalletCards;
import app.order.OrderPresenter2;
import processing.ProcessMapper;
import app.util.CollectionUtils;
import values.ValueExtractor;
import payment.AppSettings;
import payment.SavedCard;

public final class AvailabilityFunction implements Function {

    /**
     * Selects the branch of apply; 0 and 1 have their own branches, and every other value takes
     * the saved-card branch.
     */
    public final int kind;
    public final OrderPresenter2 presenter;
    public AvailabilityFunction(OrderPresenter2 presenter, int kind){
        this.kind=kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind){
            case 0: {
                EstimateList estimateList = (EstimateList) o;
                List items = estimateList.items;
                // A null item list counts as empty, so the wallet service is called only with at
                // least one item; otherwise subscribers get an IllegalArgumentException error.
                return !(items == null ? new ArrayList<>() : items).isEmpty()
                        ? presenter.navigator.orderState.walletService.checkAvailability(estimateList)
                        : Single.error(new IllegalArgumentException("Empty WalletTripAvailabilityParams"));
            }
            // The argument is cast but not otherwise read; the result comes only from the
            // presenter's cache and its cardsById lookup map.
            case 1: {
                WalletCards walletCards = (WalletCards) o;
                WalletCache cache = presenter.availabilityCache;
                List cached = (List) cache.items;
                List list;
                // With no cached items the result is an empty list rather than an error.
                if (cached == null) {
                    list = Collections.emptyList();
                } else {
                    Stream stream = cached.stream().filter(new NoOpHandler(5)).filter(new NoOpHandler(6))
                            .map(new IndexedMapper(7));
                    HashMap cardsById = (HashMap) cache.cardsById;
                    list = (List) stream.map(new MapLookupFunction(cardsById, 1)).map(new ProcessMapper(9))
                            .collect(Collectors.toList());
                }
                return list;
            }
            default: {
                SavedCard c = (SavedCard) o;
                Completable result;
                // Pending cards are rejected with an error Completable; only accepted cards change
                // the order state.
                if (!c.isAcceptedPending()) {
                    HashSet set = ((paymentcards.CardStore) presenter.userAccountStore.cardStore).cardsWith(((AppSettings) c.getSettings()).id);
                    ArrayList list = new ArrayList<>(set);
                    int flowId = OrderFlowConstants.ID;
                    orderflow.OrderState orderStream = presenter.orderState;
                    // The emptiness check reads the types held before this call, so it must run
                    // before the set below replaces them; the reset runs only when none, or null,
                    // were held.
                    if (CollectionUtils.isNullOrEmpty((List) orderStream.preferredCardTypes.get())) {
                        orderStream.resetCards();
                    }
                    orderStream.preferredCardTypes.set(list);
                    // Completes at once without emitting, which reports that the card was applied.
                    result = CompletableEmpty.INSTANCE;
                } else {
                    Throwable error = new Throwable("Added pending card, which can't be used right now");
                    result = new CompletableError(error);
                }
                return result;
            }
        }

    }
}
