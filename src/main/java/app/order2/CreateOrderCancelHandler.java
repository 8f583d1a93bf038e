/*
 * Clears a create-order stream's cached order and maps the results of cancelling an order that is
 * being created into follow-up streams, with the mode given at construction picking one of three
 * mappings in apply. Mode 2 turns a loaded card into a status update call, while mode 1 and every
 * other mode turn an error into one empty result whose completion runs a stream action.
 */
package app.order2;

import app.api.ErrorCodes;
import app.booking.filter.CreateOrderStream;
import app.logging.EventTracker;
import app.messages.CancellationReason;
import app.messages.OrderStatus;
import app.messages.UpdateOrderStatusResponse;
import app.model.Card;
import app.recycler.OrderService;
import app.util.LoadResult;
import app.signup.TripStatusHolder;
import app.tracking.TaskAction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;

public final class CreateOrderCancelHandler implements BiConsumer, Function {
    /**
     * Picks the branch of apply: 1 and 2 select their own cases, and any other value falls to the
     * error-logging branch; accept ignores it.
     */
    public final int mode;
    public final CreateOrderStream stream;

    public CreateOrderCancelHandler(CreateOrderStream createOrderStream, int mode) {
        this.mode = mode;
        this.stream = createOrderStream;
    }

    @Override
    public void accept(Object loadResult, Object throwable) {
        // Both arguments are ignored, so the cached order is dropped after success and after
        // failure alike.
        this.stream.cachedOrder = null;
    }

    @Override
    public Object apply(Object o) {
        switch (this.mode) {
            case 1:
                {
                    Throwable throwable = (Throwable) o;
                    CreateOrderStream createOrderStream = this.stream;
                    // Classification 1 marks the creation as cancelled; any other code, such as 2,
                    // is reported as a failure.
                    String state = ErrorCodes.classify(throwable) == 1 ? "STATE_CREATE_ORDER_CANCELED" : "STATE_CREATE_ORDER_FAILURE";
                    // The empty result is emitted first, and the TaskAction runs when this
                    // one-item stream completes.
                    return Observable.just(new LoadResult(null, null)).doOnComplete(new TaskAction(18, createOrderStream, state));
                }
            case 2:
                {
                    LoadResult loadResult = (LoadResult) o;
                    CreateOrderStream createOrderStream = this.stream;
                    Object data = loadResult.first;
                    Single singleSource;
                    // With no card loaded there is nothing to update on the server, so a
                    // successful response is built locally instead of calling the order service.
                    if (data != null) {
                        Card card = (Card) data;
                        OrderStatus orderStatus = OrderStatus.CANCELLED_DECIDED_NOT_TO_GO;
                        CancellationReason reason = CancellationReason.CANCELLED_WHILE_CREATING;
                        TripStatusHolder tripStatusHolder = new TripStatusHolder(orderStatus, reason);
                        singleSource = ((OrderService) createOrderStream.orderSource).updateOrderStatus(card, tripStatusHolder, null);
                    } else {
                        Boolean success = Boolean.TRUE;
                        UpdateOrderStatusResponse response = new UpdateOrderStatusResponse();
                        response.success = success;
                        singleSource = Single.just(response);
                    }
                    return singleSource;
                }
            default:
                {
                    Throwable throwable = (Throwable) o;
                    CreateOrderStream createOrderStream = this.stream;
                    // Errors classified as 4 are not logged, yet the stream still emits the empty
                    // result and runs the cancel action.
                    if (ErrorCodes.classify(throwable) != 4) {
                        ((EventTracker) createOrderStream.tracker).logError("Error on cancelling order", throwable);
                    }
                    return Observable.just(new LoadResult(null, null)).doOnComplete(new OrderCancelAction(createOrderStream, 2));
                }
        }
    }
}
