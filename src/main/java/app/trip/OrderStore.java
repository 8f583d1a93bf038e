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
 * a page about the order shows it), its fare and version changes as they come (each an android.util.Pair of the trip and what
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

    /**
     * Makes the order the store's: its reservation (the order's id and when it was made), its pickup and its destination, each as
     * My trips names it (an address, else its point).
     */
    public void show(trips.Trip order) {
        reservation = new Reservation();
        reservation.number = order.getCard() == null ? null : order.getCard().value;
        reservation.date = order.getPurchaseTime() == 0L ? null
                : java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(new java.util.Date(order.getPurchaseTime()));
        model.PlaceAddress from = order.pickup();
        pickup = from == null ? null : new Location();
        if (from != null) {
            pickup.address = from.formattedAddress != null ? from.formattedAddress : from.coordinates.latitude + ", " + from.coordinates.longitude;
        }
        app.model.CancelDetails to = order.destination == null ? null : order.destination.location;
        destination = to == null ? null : new Location();
        if (to != null) {
            destination.address = order.booking.destinationAddress != null ? order.booking.destinationAddress : to.lat + ", " + to.lng;
        }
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
