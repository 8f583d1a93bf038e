package app.trip;

import api.ApiClient;
import app.cancel.CancellationRequest;
import app.messages.CancellationInfoRequest;
import app.model.Location;
import app.model.Reservation;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The passenger's current order as the server reports it: its reservation and places (null until
 * known), its fare and version changes as they come (each an android.util.Pair of the trip and what
 * changed), and the requests about it, sent through client.
 */
public final class OrderStore {
    public final ApiClient client;
    public Reservation reservation;
    public Location pickup;
    public Location destination;
    public final PublishSubject<Object> fareUpdates = PublishSubject.create();
    public final PublishSubject<Object> versionUpdates = PublishSubject.create();

    public OrderStore(ApiClient client) {
        this.client = client;
    }

    /** Asks the server what cancelling the order would mean (its reasons and fee); emits the answer. */
    public Single<Object> requestCancellationInfo(CancellationInfoRequest request) {
        return client.request(request);
    }

    /** Sends the request to cancel the order; emits the server's answer. */
    public Single<Object> cancelOrder(CancellationRequest request) {
        return client.request(request);
    }
}
