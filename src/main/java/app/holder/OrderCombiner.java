package app.holder;

import app.booking.DeliveryOrderLoader;
import app.model.Address3;
import app.order.DeliveryOrder;
import app.pricing.PriceQuote;
import app.protocol.SessionExtras;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.EnumMap;
import java.util.Optional;

/**
 * Zips what a delivery order needs; kind 1 (DeliveryOrderLoader.loadDeliveryOrder) joins the
 * destination address (an Optional of Address3) and the company's payment methods grouped by
 * type into a Prepared order, with the order, session extras and price quote given here.
 */
public final class OrderCombiner implements BiFunction<Object, Object, Object> {
    public final DeliveryOrderLoader loader;
    public final DeliveryOrder order;
    public final SessionExtras extras;
    public final PriceQuote priceQuote;
    public final int kind;

    public OrderCombiner(DeliveryOrderLoader loader, DeliveryOrder order, SessionExtras extras, PriceQuote priceQuote,
            int kind) {
        this.loader = loader;
        this.order = order;
        this.extras = extras;
        this.priceQuote = priceQuote;
        this.kind = kind;
    }

    @Override
    public Object apply(Object destination, Object paymentMethods) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown OrderCombiner kind " + kind);
        }
        Optional address = (Optional) destination;
        return new Prepared(order, extras, priceQuote, (Address3) address.orElse(null), (EnumMap) paymentMethods);
    }

    /** A delivery order with everything looked up: its destination address (null without one) and payment methods. */
    public static final class Prepared {
        public final DeliveryOrder order;
        public final SessionExtras extras;
        public final PriceQuote priceQuote;
        public final Address3 destination;
        public final EnumMap paymentMethods;

        public Prepared(DeliveryOrder order, SessionExtras extras, PriceQuote priceQuote, Address3 destination,
                EnumMap paymentMethods) {
            this.order = order;
            this.extras = extras;
            this.priceQuote = priceQuote;
            this.destination = destination;
            this.paymentMethods = paymentMethods;
        }
    }
}
