/*
 * Returns a newly built message for the kind given at construction each time create is called.
 * Kinds 0 to 29 map one-to-one onto message classes through the switch. The constructor stores the
 * kind unchecked. An unsupported kind is only reported when create runs, by an
 * IllegalArgumentException that names it.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageCreator;

/** Makes the message of one kind, fixed at construction; FeatureRegistry holds one per message id. */
public final class MessageFactory7 implements MessageCreator {
    /**
     * Set once; every create call reads it to pick the class.
     */
    public final int kind;

    public MessageFactory7(int kind) {
        this.kind = kind;
    }

    @Override
    public Message2 create() {
        // For example, kind 0 gives a new SendCreditResponse, kind 10 a Supervisor, kind 25 an
        // UpdateDriverStatusMessage and kind 29 an UpdateOrderAssigneeMessage.
        switch (kind) {
            case 0:
                return new SendCreditResponse();
            case 1:
                return new MessageType083();
            case 2:
                return new MessageType082();
            case 3:
                return new MessageType039();
            case 4:
                return new MessageType035();
            case 5:
                return new MessageType027();
            case 6:
                return new MessageType044();
            case 7:
                return new MessageType053();
            case 8:
                return new MessageType080();
            case 9:
                return new MessageType107();
            case 10:
                return new Supervisor();
            case 11:
                return new MessageType008();
            case 12:
                return new MessageType023();
            case 13:
                return new MessageType024();
            case 14:
                return new MessageType017();
            case 15:
                return new MessageType018();
            case 16:
                return new MessageType100();
            case 17:
                return new MessageType007();
            case 18:
                return new MessageType033();
            case 19:
                return new MessageType034();
            case 20:
                return new MessageType009();
            case 21:
                return new MessageType073();
            case 22:
                return new MessageType072();
            case 23:
                return new MessageType051();
            case 24:
                return new MessageType071();
            case 25:
                return new UpdateDriverStatusMessage();
            case 26:
                return new MessageType067();
            case 27:
                return new MessageType047();
            case 28:
                return new MessageType048();
            case 29:
                return new UpdateOrderAssigneeMessage();
            default:
                // Kinds outside 0 to 29 land here, and the exception text carries the number.
                throw new IllegalArgumentException("No message of kind " + kind);
        }
    }
}
