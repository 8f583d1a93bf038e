/*
 * Reacts to order events for OrderTrackingPresenter, and kind chooses how the input is read. Kind
 * 0 stores the closure reason before closing, so the reason is already set when close runs. Kind 2
 * closes for any trip, and the default kind forwards an unread-message flag as an effect. Kind 1
 * closes on a closing status; otherwise it refreshes, and for a cancelled status it also sends a
 * cancellation notice.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.OrderClosure;
import orders.OrderStatuses;
import trips.Trip;
import app.viewstate.CancelledOrderInfo;
import app.viewstate.OrderEffect;
import app.viewstate.OrderEffectType;

public final class OrderEventConsumer implements Consumer {
    public final int kind;
    public final OrderTrackingPresenter owner;

    public OrderEventConsumer(OrderTrackingPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object input) {
        var o = this.owner;
        switch (kind) {
            case 0 -> {
                var event = (OrderClosure) input;
                o.closeReason = event.reason;
                o.close();
            }
            case 1 -> {
                var trip = (Trip) input;
                var status = trip.getStatus();
                if (OrderStatuses.closingStatuses.contains(status)) {
                    o.close();
                } else {
                    o.refreshOrder();
                    if (OrderStatuses.cancelledStatuses.contains(status)) {
                        // The notice reads the presenter's own trip field rather than the incoming
                        // trip, after refreshOrder has been called.
                        var recipient = o.trip;
                        o.sendEffect(new OrderEffect(OrderEffectType.NOTIFY_ORDER_CANCELLED, new CancelledOrderInfo(
                                recipient.getStatus(),
                                recipient.getNumber(),
                                recipient.getDetails().title,
                                recipient.getDetails().subtitle
                        )));
                    }
                }
            }
            case 2 -> {
                var trip = (Trip) input;
                o.close();
            }
            default -> {
                var flag = (Boolean) input;
                o.sendEffect(new OrderEffect(OrderEffectType.SET_HAS_UNREAD_MESSAGE, flag));
            }
        }
    }
}
