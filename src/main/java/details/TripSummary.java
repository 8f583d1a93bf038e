package details;

import app.messages.OrderStatus;
import app.model.Card;
import model.Money;
import model.PlaceAddress;

/** One trip row of the trips list, with the payment link when it may still be paid by link. */
public final class TripSummary {
    public final Card card;
    public final OrderStatus status;
    public final Money price;
    public final Money shownPrice;
    public final boolean scheduled;
    public final long time;
    public final PlaceAddress pickup;
    public final PlaceAddress destination;
    public final String paymentLink;

    public TripSummary(Card card, OrderStatus status, Money price, Money shownPrice, boolean scheduled, long time,
            PlaceAddress pickup, PlaceAddress destination, String paymentLink) {
        this.card = card;
        this.status = status;
        this.price = price;
        this.shownPrice = shownPrice;
        this.scheduled = scheduled;
        this.time = time;
        this.pickup = pickup;
        this.destination = destination;
        this.paymentLink = paymentLink;
    }
}
