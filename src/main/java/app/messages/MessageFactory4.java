/*
 * Turns a kind number, set once at construction, into a new message object each time create is
 * called. Kinds 0 to 29 each map to one class. Most of those classes are in this package; kind 12
 * builds PaymentEvent from app.registry. The constructor checks nothing, so an unsupported kind
 * goes unnoticed until create throws IllegalArgumentException.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageCreator;
import app.registry.PaymentEvent;

/** Makes the message of one kind, fixed at construction; FeatureRegistry holds one per message id. */
public final class MessageFactory4 implements MessageCreator {
    /**
     * Read on every create call; being final, one factory always yields the same message class.
     */
    public final int kind;

    public MessageFactory4(int kind) {
        this.kind = kind;
    }

    @Override
    public Message2 create() {
        // For example, kind 9 yields a new Itinerary and kind 29 a new PaymentRequest; each branch
        // returns immediately, so there is no fall-through between cases.
        switch (kind) {
            case 0:
                return new MessageType086();
            case 1:
                return new MessageType088();
            case 2:
                return new MessageType040();
            case 3:
                return new MessageType041();
            case 4:
                return new MessageType106();
            case 5:
                return new Booking();
            case 6:
                return new MessageType028();
            case 7:
                return new Candidate();
            case 8:
                return new OrderChatMessage();
            case 9:
                return new Itinerary();
            case 10:
                return new OrderEvent();
            case 11:
                return new OrderFee();
            case 12:
                // The one kind here whose class comes from app.registry rather than app.messages.
                return new PaymentEvent();
            case 13:
                return new MessageType031();
            case 14:
                return new MessageType112();
            case 15:
                return new TransferRecord();
            case 16:
                return new MessageType032();
            case 17:
                return new MessageType066();
            case 18:
                return new OrderSearchResponse();
            case 19:
                return new FoundOrder();
            case 20:
                return new EstimateRequest();
            case 21:
                return new MessageType037();
            case 22:
                return new MessageType038();
            case 23:
                return new MessageType026();
            case 24:
                return new MessageType042();
            case 25:
                return new EstimateRecord();
            case 26:
                return new MessageType081();
            case 27:
                return new MessageType004();
            case 28:
                return new MessageType105();
            case 29:
                return new PaymentRequest();
            default:
                // Any kind outside 0 to 29, e.g. -1 or 30, ends here with the kind in the
                // exception text.
                throw new IllegalArgumentException("No message of kind " + kind);
        }
    }
}
