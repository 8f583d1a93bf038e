/*
 * Supplies RxJava Function and Predicate steps for the trip payment flow; each instance is bound
 * to a TripPaymentPresenter and a kind that picks the branch. As a Function, it either fills in a
 * missing saved card on a card selection or turns an optional card and token pair into a credit
 * card payment request sent through the payment service's client. As a Predicate, it keeps only
 * values that are the very objects the presenter holds as its order or as its selected saved card,
 * compared by reference.
 */
package app.payment;

import payment.SavedCard;
import app.messages.PaymentRequest;
import api.ApiClient;
import payments.TripPaymentService;
import app.booking.BookingRepository;
import selection.CachedVehicle;
import trips.Trip;
import app.util.CollectionUtils;
import android.util.Pair;
import prices.TripPriceUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import java.io.IOException;
import java.util.ArrayList;

import app.model.Card;
import model.Money;
import model.PaymentMetadata;
import model.PaymentType;

public final class PaymentMethodFilter implements Function, Predicate {
    /**
     * apply branches on 0 and otherwise, while test branches on 2, 3 and otherwise, so one kind
     * value can land in differently numbered branches of the two methods.
     */
    public final int kind;
    public final TripPaymentPresenter presenter;

    public PaymentMethodFilter(TripPaymentPresenter tripPaymentPresenter, int i) {
        this.kind = i;
        this.presenter = tripPaymentPresenter;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CachedVehicle cachedVehicle = (CachedVehicle) obj;
                TripPaymentPresenter tripPaymentPresenter = this.presenter;
                // A card payment without a chosen card takes one picked from the trip's saved cards.
                if (cachedVehicle.paymentType == PaymentType.CREDIT_CARD && cachedVehicle.savedCard == null) {
                    ArrayList savedCards = tripPaymentPresenter.order.getCardList();
                    // Only the card is replaced: the payment type is copied, and whatever
                    // selectCard returns from the order's card list becomes the saved card.
                    return new CachedVehicle(cachedVehicle.paymentType, tripPaymentPresenter.cardRepository.selectCard(savedCards));
                }
                return cachedVehicle;
            default:
                Optional optional = (Optional) obj;
                TripPaymentPresenter tripPaymentPresenter2 = this.presenter;
                // An empty Optional becomes a pair of nulls, so the request is still built and
                // sent, with a null account card and a null token.
                Pair pair = (Pair) optional.orElse(new Pair(null, null));
                TripPaymentService bookingRepository = tripPaymentPresenter2.paymentService;
                Card card = (Card) pair.first;
                String token = (String) pair.second;
                Trip trip = tripPaymentPresenter2.order;
                Card payerCard = trip.getCard();
                // The charged amount combines the trip's fare and price through
                // TripPriceUtils.totalOf.
                Money amount = TripPriceUtils.totalOf(trip.getFare(), trip.getPrice());
                ApiClient gateway = bookingRepository.client;
                PaymentType paymentType = PaymentType.CREDIT_CARD;
                PaymentRequest paymentRequest = new PaymentRequest();
                // The trip's card goes into orderId, the card from the pair goes into
                // paymentAccountId, and the method is fixed to CREDIT_CARD.
                paymentRequest.orderId = payerCard;
                paymentRequest.method = paymentType;
                paymentRequest.obsoleteMoney = amount;
                paymentRequest.paymentAccountId = card;
                PaymentMetadata metadata = new PaymentMetadata();
                metadata.token = token;
                try {
                    // The token travels inside JSON-serialized metadata. A serialization failure
                    // is returned as a failed Completable instead of being thrown, so it reaches
                    // subscribers through the stream's error path.
                    paymentRequest.paymentRequestData = CollectionUtils.toJson(metadata);
                } catch (IOException e) {
                    return Completable.error(e);
                }
                return gateway.send(paymentRequest);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 2:
                Pair pair = (Pair) obj;
                TripPaymentPresenter tripPaymentPresenter = this.presenter;
                // Reference comparison: a pair passes only if its first element is the very object
                // the presenter holds as its order, so an equal but distinct Trip is rejected.
                return tripPaymentPresenter.order == pair.first;
            case 3:
                Trip trip = (Trip) obj;
                return this.presenter.order == trip;
            default:
                SavedCard savedCard = (SavedCard) obj;
                // Passes only the saved card that is the same instance as the one in the
                // presenter's selected payment method; presenter.paymentMethod has to be non-null
                // when this runs.
                return savedCard == this.presenter.paymentMethod.savedCard;
        }
    }
}
