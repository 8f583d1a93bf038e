/*
 * Builds a new message of the kind chosen at construction on every call to create, so no instance
 * is shared between calls. The kinds 0 to 29 select classes through a switch, and the case number
 * alone decides which class is built. No range check runs when the factory is created. A kind
 * outside that range only fails later, when create throws IllegalArgumentException naming it.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageCreator;

/** Makes the message of one kind, fixed at construction; FeatureRegistry holds one per message id. */
public final class MessageFactory5 implements MessageCreator {
    /**
     * Fixed for the factory's lifetime; the switch in create is its only use.
     */
    public final int kind;

    public MessageFactory5(int kind) {
        this.kind = kind;
    }

    @Override
    public Message2 create() {
        // For example, kind 15 gives a new RegionInfo, kind 16 a new EstimateEntry and kind 28 a
        // new SecondaryOperatorOrderDetails.
        switch (kind) {
            case 0:
                return new MessageType078();
            case 1:
                return new MessageType065();
            case 2:
                return new MessageType085();
            case 3:
                return new MessageType108();
            case 4:
                return new MessageType109();
            case 5:
                return new MessageType113();
            case 6:
                return new MessageType115();
            case 7:
                return new MessageType114();
            case 8:
                return new MessageType110();
            case 9:
                return new MessageType116();
            case 10:
                return new MessageType011();
            case 11:
                return new MessageType010();
            case 12:
                return new MessageType054();
            case 13:
                return new MessageType025();
            case 14:
                return new MessageType043();
            case 15:
                return new RegionInfo();
            case 16:
                return new EstimateEntry();
            case 17:
                return new MessageType001();
            case 18:
                return new MessageType002();
            case 19:
                return new RejectOfferMessage();
            case 20:
                return new RemoveRecentOrderRequest();
            case 21:
                return new MessageType062();
            case 22:
                return new MessageType087();
            case 23:
                return new MessageType029();
            case 24:
                return new MessageType030();
            case 25:
                return new MessageType074();
            case 26:
                return new MessageType061();
            case 27:
                return new MessageType111();
            case 28:
                return new SecondaryOperatorOrderDetails();
            case 29:
                return new MessageType052();
            default:
                // Reached for every unsupported kind; the text includes the number, e.g. "No
                // message of kind 31".
                throw new IllegalArgumentException("No message of kind " + kind);
        }
    }
}
