/*
 * Builds an UpdateOrderPassengerRequest carrying an order's new tip and optional coupon, and sends
 * it through the API client, returning its Completable.
 */
package tipsapi;

import api.ApiClient;

import app.messages.UpdateOrderPassengerRequest;
import app.model.Card;

import io.reactivex.rxjava3.core.Completable;

/** Changes an order's tip on the server. */
public final class TipsService {
    public final ApiClient client;

    public TipsService(ApiClient client) {
        this.client = client;
    }

    public Completable updateTip(Object orderId, String couponId, double amount) {
        UpdateOrderPassengerRequest request = new UpdateOrderPassengerRequest();
        request.orderId = (Card) orderId;
        // A null coupon id stays null instead of going through Card.of.
        request.couponId = couponId == null ? null : Card.of(couponId);
        request.tips = amount;
        return client.send(request);
    }
}
