package events;

import analytics.AnalyticsEvent;

import app.signup.TripStatusHolder;

import java.util.function.Consumer;

import model.Money;

import prices.TripPriceUtils;

import trips.Trip;

/** Writes the parameters of the "Order cancelled" analytics event: whether it was cancelled, the status and the price. */
public final class OrderCancelledEvent implements Consumer<AnalyticsEvent> {
    public final boolean cancelled;
    public final Trip trip;
    public final TripStatusHolder status;
    /** The price in major units; null when the trip has no price. */
    public final Double amount;
    public final Money price;

    public OrderCancelledEvent(boolean cancelled, Trip trip, TripStatusHolder status, Double amount, Money price) {
        this.cancelled = cancelled;
        this.trip = trip;
        this.status = status;
        this.amount = amount;
        this.price = price;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        event.put("cancelled", cancelled);
        event.put("status", status == null || status.status == null ? null : status.status.name());
        if (amount != null) {
            event.numericParams.put("price amount", amount);
        }
        event.put("currency", TripPriceUtils.name(price));
    }
}
