/*
 * Creates a new message of one fixed kind on each create call, choosing the class by a switch over
 * kinds 0 to 29. The kind is stored once by the constructor and never changes, so a factory always
 * produces the same class. The constructor does not check the value. An unsupported kind passes
 * construction silently and throws IllegalArgumentException from every later create call.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageCreator;

/** Makes the message of one kind, fixed at construction; FeatureRegistry holds one per message id. */
public final class MessageFactory6 implements MessageCreator {
    /**
     * Public and final; this value alone selects the branch in create.
     */
    public final int kind;

    public MessageFactory6(int kind) {
        this.kind = kind;
    }

    @Override
    public Message2 create() {
        // For example, kind 5 gives UpdateOrderPassengerRequest and kind 6 its response type, kind
        // 10 UpdatePaymentMessage and kind 21 WalletCouponTopUpRequest; each call returns a new
        // object.
        switch (kind) {
            case 0:
                return new MessageType055();
            case 1:
                return new MessageType056();
            case 2:
                return new MessageType057();
            case 3:
                return new MessageType049();
            case 4:
                return new MessageType036();
            case 5:
                return new UpdateOrderPassengerRequest();
            case 6:
                return new UpdateOrderPassengerResponse();
            case 7:
                return new MessageType068();
            case 8:
                return new MessageType069();
            case 9:
                return new UpdateOrderStatusResponse();
            case 10:
                return new UpdatePaymentMessage();
            case 11:
                return new MessageType045();
            case 12:
                return new MessageType046();
            case 13:
                return new MessageType064();
            case 14:
                return new MessageType097();
            case 15:
                return new MessageType016();
            case 16:
                return new MessageType015();
            case 17:
                return new MessageType089();
            case 18:
                return new MessageType090();
            case 19:
                return new MessageType091();
            case 20:
                return new MessageType060();
            case 21:
                return new WalletCouponTopUpRequest();
            case 22:
                return new MessageType098();
            case 23:
                return new MessageType099();
            case 24:
                return new MessageType013();
            case 25:
                return new MessageType014();
            case 26:
                return new MessageType102();
            case 27:
                return new MessageType101();
            case 28:
                return new MessageType103();
            case 29:
                return new MessageType104();
            default:
                // Any other kind, e.g. 30 or -1, throws here, so every create call on such a
                // factory fails the same way.
                throw new IllegalArgumentException("No message of kind " + kind);
        }
    }
}
