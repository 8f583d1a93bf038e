/*
 * Applies order-creation and cancellation outcomes to a CreateOrderStream, updating its
 * orderInProgress flag and state string. Mode 0 takes a LoadResult carrying an Outcome; any other
 * mode takes an UpdateOrderStatusResponse.
 */
package app.order2;

import app.booking.filter.CreateOrderStream;
import app.booking.filter.Outcome;
import app.messages.UpdateOrderStatusResponse;
import app.util.LoadResult;

import io.reactivex.rxjava3.functions.Consumer;

public final class CreateOrderResultConsumer implements Consumer {
    public final int mode;
    public final CreateOrderStream stream;

    public CreateOrderResultConsumer(CreateOrderStream createOrderStream, int mode) {
        this.mode = mode;
        this.stream = createOrderStream;
    }

    @Override
    public final void accept(Object value) {
        CreateOrderStream createOrderStream;
        switch (this.mode) {
        case 0: {
            LoadResult result = (LoadResult) value;
            createOrderStream = this.stream;
            // result.second must be an Outcome. Tag 1 marks the order in progress and sets
            // STATE_CREATE_ORDER_OK; any other tag leaves the flag untouched and sets failure.
            int tag = ((Outcome) result.second).tag;
            if (tag == 1) {
                createOrderStream.orderInProgress = true;
            }

            createOrderStream.setState(tag == 1 ? "STATE_CREATE_ORDER_OK" : "STATE_CREATE_ORDER_FAILURE");
            return;
        }
        default: {
            UpdateOrderStatusResponse response = (UpdateOrderStatusResponse) value;
            createOrderStream = this.stream;
            String state;
            // Only a successful cancellation clears orderInProgress; a rejected one keeps the flag
            // as it was and reports not-canceled.
            if (response.success) {
                createOrderStream.orderInProgress = false;
                state = "STATE_CREATE_ORDER_CANCELED";
            } else {
                state = "STATE_CREATE_ORDER_NOT_CANCELED";
            }

            createOrderStream.setState(state);
            return;
        }
        }
    }
}
