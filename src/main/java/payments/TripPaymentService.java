package payments;

import api.ApiClient;

import app.model.Payment;
import app.startup.App;

import dto.ApplePayConfig;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import model.Money;
import model.PaymentType;

import orders.OrderSession;

import trips.Trip;

/**
 * Pays orders after the trip: loads an order's payments and payment options from the server,
 * sends card and Apple Pay payments, and gets Apple Pay tokens from the device's wallet
 * (tokenSource; none means Apple Pay completes empty). session carries what the server pushes.
 */
public final class TripPaymentService {
    public final ApiClient client;
    public final OrderSession session;
    public WalletTokenSource tokenSource;
    /** The saved cards' names by card id; a card the payment state names shows under its name. */
    public cards.CardRepository cardNames;

    public TripPaymentService(ApiClient client, OrderSession session) {
        this.client = client;
        this.session = session;
    }

    /** The order's payments as the server lists them now (its OrderPaymentsResponse), one by one. */
    public Observable<Payment> observePayments(Trip order) {
        return client.request(new OrderPaymentsRequest(order.getTripId(), false))
                .retryWhen(App.instance::whenLinkBack) // the link dropped: none till it is back
                .flattenAsObservable(reply -> ((OrderPaymentsResponse) reply).payments).onErrorComplete(); // no answer: none shown
    }

    /**
     * What the order can be paid with now: the payment type the server gives, for a card the saved card
     * it names (under its saved name; paid by its id: the answer names no key to encrypt a CVV with), and whether Apple Pay can pay.
     */
    public Single<PaymentState> loadPaymentState(Trip order) {
        return client.request(new OrderPaymentsRequest(order.getTripId(), true)).map(reply -> new PaymentState(
                new selection.PaymentSelection(((OrderPaymentsResponse) reply).method, ((OrderPaymentsResponse) reply).card == null ? null
                        : new holders.PaymentMethodHolder(
                                cardNames == null ? null : (String) cardNames.state.labels.get(((OrderPaymentsResponse) reply).card),
                                new paymentmethods.CardDetails(new model.EntityId(((OrderPaymentsResponse) reply).card.value), null,
                                        false, null))),
                ((OrderPaymentsResponse) reply).applePayAvailable))
                .retryWhen(App.instance::whenLinkBack) // the link dropped: as before an answer until it is back
                .onErrorResumeNext(error -> Single.never()); // no answer: as before one
    }

    /** A token of the device's wallet for the order; empty when the passenger cancels or there is no wallet. */
    public Maybe<Object> requestApplePay(Trip order, ApplePayConfig config) {
        return tokenSource == null ? Maybe.empty() : tokenSource.requestToken(order, config);
    }

    /**
     * Pays the order with a saved card, as the server's PaymentRequest (the order, what is due and the
     * card's id); encryptedCvv is null when the card needs none. The server's answer (its UpdatePaymentMessage)
     * is the order's active payment unless paid, and goes to the session's payment updates.
     */
    public Completable payByCard(Trip order, Object cardId, String encryptedCvv) {
        app.messages.PaymentRequest request = new app.messages.PaymentRequest();
        request.orderId = order.getTripId();
        request.method = PaymentType.CREDIT_CARD;
        request.obsoleteMoney = order.due();
        request.paymentAccountId = app.model.Card.of(String.valueOf(cardId));
        request.cardCvv = encryptedCvv;
        return client.request(request).doOnSuccess(answer -> {
            app.model.Payment payment = ((app.messages.UpdatePaymentMessage) answer).payment;
            order.activePayment = payment.status == model.PaymentStatus.PAID ? null : payment;
            session.paymentEvents.onNext(new PaymentUpdate(((app.messages.UpdatePaymentMessage) answer).orderId, payment));
        }).ignoreElement();
    }

    /** Pays the amount of the order with an Apple Pay token (the wallet's payment data), as the server's PaymentRequest. */
    public Completable payWithApplePay(Trip order, Money amount, Object token) {
        app.messages.PaymentRequest request = new app.messages.PaymentRequest();
        request.orderId = order.getTripId();
        request.method = PaymentType.APPLE_PAY;
        request.obsoleteMoney = amount;
        request.paymentRequestData = (byte[]) token;
        return client.send(request);
    }
}
