package tipsapi;

import api.ApiClient;

import io.reactivex.rxjava3.core.Completable;

/** Changes an order's tip on the server. */
public final class TipsService {
    public final ApiClient client;

    public TipsService(ApiClient client) {
        this.client = client;
    }

    public Completable updateTip(Object orderId, String couponId, double amount) {
        return client.send(new TipUpdate(orderId, couponId, amount));
    }
}
