package app.dispatch5;

import app.booking.filter.CreateOrderStream;
import app.messages.ConfirmOrderCustomerRequest;
import app.messages.SecondaryCustomerOrderDetails;
import app.model.Card;
import app.order2.CreateOrderData;

import io.reactivex.rxjava3.functions.Function;

/**
 * One adapter for several call sites; kind picks the branch and fixes what first and second are.
 * Kind 5 (CreateOrderStream): turns a new confirmation id (a Card) into the request confirming the
 * order of the CreateOrderData in second (whose order details are the order's id), and keeps it as
 * the stream's current request, so a later decline finds it.
 * Kind 4 (a location.LocationItem, then the currency picker): the currency of a wallet payment out of
 * the ones it may be made in, as a Maybe of the payment.
 */
public final class MessagingAdapter implements Function<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public MessagingAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        if (kind == 5) {
            CreateOrderStream stream = (CreateOrderStream) first;
            CreateOrderData data = (CreateOrderData) second;
            ConfirmOrderCustomerRequest request = new ConfirmOrderCustomerRequest();
            request.orderId = (Card) data.orderDetails.get();
            request.confirmationId = (Card) value;
            request.secondaryCustomerOrderDetails = new SecondaryCustomerOrderDetails();
            // The bonus the passenger set for the driver on the confirm page (its bonus page) goes with the confirmation.
            model.Money bonus = stream.order == null ? null : stream.order.driverBonus;
            request.secondaryCustomerOrderDetails.driverBonus = bonus == null ? null : bonus.amount;
            stream.currentKey = request;
            return request;
        }
        if (kind == 4) {
            // The wallet payment (first) takes the only currency it may be made in at once; out of
            // several the passenger picks one through the function in second, and with none the
            // payment cannot go on.
            location.LocationItem item = (location.LocationItem) first;
            java.util.List currencies = (java.util.List) value;
            if (currencies.isEmpty()) {
                return io.reactivex.rxjava3.core.Maybe.error(new IllegalArgumentException("No currency to pay in."));
            }
            if (currencies.size() == 1) {
                item.currency = (app.registry.CurrencyInfo) currencies.get(0);
                return io.reactivex.rxjava3.core.Maybe.just(item);
            }
            return ((java.util.function.Function<Object, Object>) second).apply(currencies);
        }
        throw new IllegalStateException("MessagingAdapter kind " + kind + " is not a function");
    }
}
