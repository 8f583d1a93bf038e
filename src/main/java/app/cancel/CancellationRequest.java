package app.cancel;

import app.messages.CancellationReason;
import app.messages.OrderStatus;
import app.model.Card;
import app.model.CancelDetails;

/**
 * A request to cancel an order, as the cancel screen builds it: the status the order is to end in
 * and the reason picked, the text typed for a custom reason, and whether the passenger asked to be
 * notified. The order's id and where the passenger is are filled in when it is sent.
 */
public final class CancellationRequest {
    public final OrderStatus status;
    public final CancellationReason reason;
    public String customText;
    public boolean notified;
    public Card orderId;
    public CancelDetails location;

    public CancellationRequest(OrderStatus status, CancellationReason reason) {
        this.status = status;
        this.reason = reason;
    }
}
