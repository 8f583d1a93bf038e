/*
 * Performs one fixed update on a CreateOrderStream, chosen by mode. Modes 0 and 5 clear the state,
 * 1 sets cancelling, 2 sets not-canceled and 3 sets failure. Mode 4 resets fallbackRequested, and
 * 6 and any unlisted mode set creating. CreateOrderCancelHandler attaches mode 2 through
 * doOnComplete, so the update follows completion of its stream.
 */
package app.order2;

import app.booking.filter.CreateOrderStream;

import io.reactivex.rxjava3.functions.Action;

public final class OrderCancelAction implements Action {
    public final int mode;
    public final CreateOrderStream stream;

    public OrderCancelAction(CreateOrderStream createOrderStream, int mode) {
        this.mode = mode;
        this.stream = createOrderStream;
    }

    @Override
    public final void run() {
        switch(this.mode) {
        case 0:
            this.stream.setState((String)null);
            return;
        case 1:
            this.stream.setState("STATE_CREATE_ORDER_CANCELLING");
            return;
        case 2:
            this.stream.setState("STATE_CREATE_ORDER_NOT_CANCELED");
            return;
        case 3:
            this.stream.setState("STATE_CREATE_ORDER_FAILURE");
            return;
        case 4:
            // Unlike the other modes, mode 4 leaves the state string untouched.
            this.stream.fallbackRequested = false;
            return;
        case 5:
            this.stream.setState((String)null);
            return;
        case 6:
            this.stream.setState("STATE_CREATE_ORDER_CREATING");
            return;
        default:
            this.stream.setState("STATE_CREATE_ORDER_CREATING");
            return;
        }
    }
}
