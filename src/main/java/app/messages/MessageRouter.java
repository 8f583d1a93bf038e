/*
 * Pairs a Message2 with an integer kind. When written to a TextBuilder, it casts the message to
 * the concrete class that kind selects and lets that class describe itself. Kinds 0 to 28 each
 * name one class, numbered in alphabetical order of the class names, with each request just before
 * its response. Any other kind falls to TripReceiptMessage. The caller must keep kind and message
 * in step, because a message whose runtime class does not match the chosen cast fails with a
 * ClassCastException at print time.
 */
package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.text.MessageWritable;
import app.text.TextBuilder;

public final class MessageRouter
        implements MessageWritable {
    /**
     * Selects the cast in writeTo; it is set once in the constructor and cannot change afterwards.
     */
    public final int kind;

    /**
     * The message to print; its runtime class must match the class that kind picks, or the cast in
     * writeTo throws.
     */
    public final Message2 message;

    /**
     * The arguments come in the order message, then kind, and nothing here checks that the two
     * agree.
     */
    public MessageRouter(Message2 msg, int msgType) {
        kind = msgType;
        message = msg;
    }

    // Prints the wrapped message, cast to the type selected by kind, with all fields shown.
    @Override
    public final void writeTo(TextBuilder readableObject) {
        // Each case prints with PrintOptions.ALL, so no field is hidden or collapsed.
        switch (kind) {
            // Kinds 0 and 1 are AcceptOfferRequest and AcceptOfferResponse. Every case returns
            // right after printing, so no later case runs.
            case 0: {
                PrintOptions filter = PrintOptions.ALL;
                ((AcceptOfferRequest) message).describe(readableObject, filter);
                return;
            }
            case 1: {
                PrintOptions filter = PrintOptions.ALL;
                ((AcceptOfferResponse) message).describe(readableObject, filter);
                return;
            }
            case 2: {
                PrintOptions filter = PrintOptions.ALL;
                ((AddFavoriteAddressRequest) message).describe(readableObject, filter);
                return;
            }
            case 3: {
                PrintOptions filter = PrintOptions.ALL;
                ((AddFavoriteAddressResponse) message).describe(readableObject, filter);
                return;
            }
            // Kinds 4 and 5 follow the alphabetical order: CancelOrderRequest before
            // CancelOrderResponse.
            case 4: {
                PrintOptions filter = PrintOptions.ALL;
                ((CancelOrderRequest) message).describe(readableObject, filter);
                return;
            }
            case 5: {
                PrintOptions filter = PrintOptions.ALL;
                ((CancelOrderResponse) message).describe(readableObject, filter);
                return;
            }
            // Kind 6 has no response class in this switch, so the next kind is already a
            // create-order request.
            case 6: {
                PrintOptions filter = PrintOptions.ALL;
                ((ChangePaymentMethodRequest) message).describe(readableObject, filter);
                return;
            }
            // Kinds 7 to 9 are CreateOrderOperatorRequest, CreateOrderPassengerRequest and
            // CreateOrderResponse, in that order.
            case 7: {
                PrintOptions filter = PrintOptions.ALL;
                ((CreateOrderOperatorRequest) message).describe(readableObject, filter);
                return;
            }
            case 8: {
                PrintOptions filter = PrintOptions.ALL;
                ((CreateOrderPassengerRequest) message).describe(readableObject, filter);
                return;
            }
            case 9: {
                PrintOptions filter = PrintOptions.ALL;
                ((CreateOrderResponse) message).describe(readableObject, filter);
                return;
            }
            // Kinds 10 and 11 are message classes without a request or response partner, so they
            // sit alone in the sequence.
            case 10: {
                PrintOptions filter = PrintOptions.ALL;
                ((DriverArrivedMessage) message).describe(readableObject, filter);
                return;
            }
            case 11: {
                PrintOptions filter = PrintOptions.ALL;
                ((DriverLocationMessage) message).describe(readableObject, filter);
                return;
            }
            case 12: {
                PrintOptions filter = PrintOptions.ALL;
                ((GetOrderRequest) message).describe(readableObject, filter);
                return;
            }
            case 13: {
                PrintOptions filter = PrintOptions.ALL;
                ((GetOrderResponse) message).describe(readableObject, filter);
                return;
            }
            case 14: {
                PrintOptions filter = PrintOptions.ALL;
                ((GetTariffsRequest) message).describe(readableObject, filter);
                return;
            }
            case 15: {
                PrintOptions filter = PrintOptions.ALL;
                ((GetTariffsResponse) message).describe(readableObject, filter);
                return;
            }
            case 16: {
                PrintOptions filter = PrintOptions.ALL;
                ((LoginRequest) message).describe(readableObject, filter);
                return;
            }
            case 17: {
                PrintOptions filter = PrintOptions.ALL;
                ((LoginResponse) message).describe(readableObject, filter);
                return;
            }
            // Kind 18 has no matching response here, so kind 19 is already OrderChangedMessage.
            case 18: {
                PrintOptions filter = PrintOptions.ALL;
                ((LogoutRequest) message).describe(readableObject, filter);
                return;
            }
            case 19: {
                PrintOptions filter = PrintOptions.ALL;
                ((OrderChangedMessage) message).describe(readableObject, filter);
                return;
            }
            case 20: {
                PrintOptions filter = PrintOptions.ALL;
                ((OrderHistoryRequest) message).describe(readableObject, filter);
                return;
            }
            case 21: {
                PrintOptions filter = PrintOptions.ALL;
                ((OrderHistoryResponse) message).describe(readableObject, filter);
                return;
            }
            case 22: {
                PrintOptions filter = PrintOptions.ALL;
                ((RateTripRequest) message).describe(readableObject, filter);
                return;
            }
            case 23: {
                PrintOptions filter = PrintOptions.ALL;
                ((RateTripResponse) message).describe(readableObject, filter);
                return;
            }
            case 24: {
                PrintOptions filter = PrintOptions.ALL;
                ((RegisterDeviceRequest) message).describe(readableObject, filter);
                return;
            }
            case 25: {
                PrintOptions filter = PrintOptions.ALL;
                ((RegisterDeviceResponse) message).describe(readableObject, filter);
                return;
            }
            case 26: {
                PrintOptions filter = PrintOptions.ALL;
                ((SearchAddressRequest) message).describe(readableObject, filter);
                return;
            }
            case 27: {
                PrintOptions filter = PrintOptions.ALL;
                ((SearchAddressResponse) message).describe(readableObject, filter);
                return;
            }
            // Kind 28 is the last explicit case; shifting any class in this sequence changes the
            // kind every caller must pass.
            case 28: {
                PrintOptions filter = PrintOptions.ALL;
                ((SetDestinationRequest) message).describe(readableObject, filter);
                return;
            }
            // Every unlisted kind, including negative numbers and numbers above 28, is cast to
            // TripReceiptMessage. A wrong kind therefore shows up here as a ClassCastException
            // rather than as an unknown-kind error.
            default: {
                PrintOptions filter = PrintOptions.ALL;
                ((TripReceiptMessage) message).describe(readableObject, filter);
                return;
            }
        }
    }
}
