package app.messages;

import app.display.FieldFilter;
import app.presets.ShowAllFilter;
import app.protocol.Message2;
import app.text.MessageWritable;
import app.text.ReadableBuilder;

/**
 * Pairs a message with an index that picks its concrete type for printing.
 */
public final class MessageRouter
        implements MessageWritable {
    /**
     * Must match the class of message, or render throws ClassCastException. Values 0 to 28 name
     * specific types; every other value, including negatives, is treated as TripReceiptMessage.
     */
    public final int kind;

    public final Message2 message;

    /**
     * Note the argument order: message first, then the type index. Nothing here checks that the
     * two agree.
     */
    public MessageRouter(Message2 msg, int msgType) {
        kind = msgType;
        message = msg;
    }

    // Prints the wrapped message, cast to the type selected by kind, with all fields shown.
    @Override
    public final void render(ReadableBuilder readableObject) {
        // Each case prints with FieldFilter.ALL, so no field is hidden or collapsed.
        switch (kind) {
            case 0: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((AcceptOfferRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 1: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((AcceptOfferResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 2: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((AddFavoriteAddressRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 3: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((AddFavoriteAddressResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 4: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((CancelOrderRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 5: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((CancelOrderResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 6: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((ChangePaymentMethodRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 7: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((CreateOrderOperatorRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 8: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((CreateOrderPassengerRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 9: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((CreateOrderResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 10: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((DriverArrivedMessage) message).appendTo(readableObject, filter);
                return;
            }
            case 11: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((DriverLocationMessage) message).appendTo(readableObject, filter);
                return;
            }
            case 12: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((GetOrderRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 13: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((GetOrderResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 14: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((GetTariffsRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 15: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((GetTariffsResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 16: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((LoginRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 17: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((LoginResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 18: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((LogoutRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 19: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((OrderChangedMessage) message).appendTo(readableObject, filter);
                return;
            }
            case 20: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((OrderHistoryRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 21: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((OrderHistoryResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 22: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((RateTripRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 23: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((RateTripResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 24: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((RegisterDeviceRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 25: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((RegisterDeviceResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 26: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((SearchAddressRequest) message).appendTo(readableObject, filter);
                return;
            }
            case 27: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((SearchAddressResponse) message).appendTo(readableObject, filter);
                return;
            }
            case 28: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((SetDestinationRequest) message).appendTo(readableObject, filter);
                return;
            }
            // Reached for 29 and for any value not listed above, so a bad index shows up as a cast
            // failure here.
            default: {
                ShowAllFilter filter = FieldFilter.ALL;
                ((TripReceiptMessage) message).appendTo(readableObject, filter);
                return;
            }
        }
    }
}
