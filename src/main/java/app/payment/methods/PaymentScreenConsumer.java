/*
 * Handles the results that CreditCardPresenter subscribes to, choosing the behaviour by kind. Kind
 * 0 turns the trip's supported payment types and cached vehicle into PaymentMethodRequest rows and
 * pushes them with SHOW_PAYMENTS. Card rows are built from the presenter's paymentCards store and
 * cardList. Every other kind applies a card returned from the add-card flow. That card is cached
 * on the presenter and the screen finishes, unless the card is accepted-pending.
 */
package app.payment.methods;

import payment.SavedCard;

import collections.SortedCollection;

import compare.PaymentKinds;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.PaymentType;

import paymentlist.PaymentAction;
import paymentlist.PaymentMethodRequest;

import remote.CardStore;

import results.ScreenResult;

import screenstate.PaymentScreenState;

import selection.CachedVehicle;

import app.messages.PaymentMethodKind;

public final class PaymentScreenConsumer implements Consumer {
    /**
     * 0 is used for the row stream from onStart and 1 for the add-card result. Any value other
     * than 0 takes the second branch.
     */
    public final int kind;
    public final CreditCardPresenter presenter;

    public PaymentScreenConsumer(CreditCardPresenter payment, int kind) {
        this.kind = kind;
        this.presenter = payment;
    }

    @Override
    public final void accept(Object object) {
        SortedCollection sortedCollection;
        List singletonList;
        boolean selected;
        int i2 = this.kind;
        CreditCardPresenter creditCardPresenter = this.presenter;
        switch (i2) {
            case 0:
                cache.CacheEntry entry = (cache.CacheEntry) object;
                // The vehicle's paymentType is read for each type, so the vehicle must be non-null
                // whenever the types collection is non-empty.
                Collection collection = (Collection) entry.types;
                CachedVehicle vehicle = (CachedVehicle) entry.vehicle;
                sortedCollection = new SortedCollection(new sorting.SortKey(11));
                Iterator it2 = collection.iterator();
                while (it2.hasNext()) {
                    PaymentMethodKind paymentMethodKind = new PaymentMethodKind((PaymentType) it2.next());
                    // Each type is compared with the cached vehicle's type. Card rows also need
                    // the further checks below.
                    boolean matches = PaymentKinds.matches(paymentMethodKind, new PaymentMethodKind(vehicle.paymentType));
                    int ordinal = paymentMethodKind.type.ordinal();
                    // Here only ordinals 0 and 7 get a single row with no card, fewer than in
                    // PaymentMethodsPresenter. Ordinal 1 gets card rows and every other ordinal
                    // gets none.
                    if (ordinal == 0 || ordinal == 7) {
                        singletonList = Collections.singletonList(new PaymentMethodRequest(paymentMethodKind, null, matches, false, false));
                    } else if (ordinal == 1) {
                        ArrayList arrayList = creditCardPresenter.cardList;
                        // A null cardList gives no rows. An empty card store gives one row with no
                        // card.
                        if (arrayList == null) {
                            singletonList = Collections.emptyList();
                        } else {
                            Collection values = ((CardStore) creditCardPresenter.paymentCards.cardSource).getCards();
                            if (values.isEmpty()) {
                                singletonList = Collections.singletonList(new PaymentMethodRequest(paymentMethodKind, null, matches, false, false));
                            } else {
                                ArrayList arrayList2 = new ArrayList();
                                Iterator it3 = values.iterator();
                                while (it3.hasNext()) {
                                    // Only the first card of each group is shown, so each group
                                    // needs at least one card.
                                    SavedCard savedCard2 = (SavedCard) ((Collection) it3.next()).iterator().next();
                                    String title = savedCard2.getTitle();
                                    SavedCard findCard = creditCardPresenter.paymentCards.findCard(title, arrayList);
                                    boolean missing = findCard == null;
                                    boolean isAcceptedPending = findCard == null ? false : findCard.isAcceptedPending();
                                    // A card is selected only if it is found in cardList, matches
                                    // the cached type, is allowed and is not accepted-pending.
                                    // Example: a matching, allowed card that is accepted-pending
                                    // is shown but left unselected.
                                    if (findCard != null && matches) {
                                        if (!creditCardPresenter.paymentCards.isCardAllowed(title, arrayList) || isAcceptedPending) {
                                            selected = false;
                                        } else {
                                            selected = true;
                                        }
                                    } else {
                                        selected = false;
                                    }
                                    arrayList2.add(new PaymentMethodRequest(paymentMethodKind, savedCard2, selected, missing, isAcceptedPending));
                                }
                                singletonList = arrayList2;
                            }
                        }
                    } else {
                        singletonList = Collections.emptyList();
                    }
                    sortedCollection.addAll(singletonList);
                }
                creditCardPresenter.show(PaymentAction.SHOW_PAYMENTS, sortedCollection);
                return;
            default:
                ScreenResult paymentScreenState = (PaymentScreenState) object;
                // An accepted-pending card is not applied and the screen stays open. Otherwise the
                // card becomes the trip's credit-card choice, is cached, and the screen finishes.
                if (!paymentScreenState.selected.isAcceptedPending()) {
                    creditCardPresenter.selectedPayment = new CachedVehicle(PaymentType.CREDIT_CARD, paymentScreenState.selected);
                    creditCardPresenter.paymentDataSource.cacheVehicle(creditCardPresenter.order, creditCardPresenter.selectedPayment);
                    creditCardPresenter.finish(creditCardPresenter);
                    return;
                }
                return;
        }
    }
}
