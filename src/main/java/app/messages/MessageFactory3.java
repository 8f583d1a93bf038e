/*
 * Maps a kind number, fixed in the constructor, to a newly built message: each call to create
 * makes a new object, so two calls never return the same instance. Kinds 0 to 29 are covered. Any
 * other value, negatives included, is still accepted by the constructor but makes create throw
 * IllegalArgumentException. A wrong kind therefore only shows up when the first message is
 * requested.
 */
package app.messages;

import app.protocol.Message2;
import app.protocol.MessageCreator;

/** Makes the message of one kind, fixed at construction; FeatureRegistry holds one per message id. */
public final class MessageFactory3 implements MessageCreator {
    /**
     * Public and final, so the kind cannot change after construction; create switches on it on
     * every call.
     */
    public final int kind;

    public MessageFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public Message2 create() {
        // For example, kind 25 returns a new ItineraryRequest and kind 7 a new EstimateList; the
        // case numbers are the whole mapping, so renumbering changes what an existing factory
        // produces.
        switch (kind) {
            case 0:
                return new MessageType050();
            case 1:
                return new MessageType070();
            case 2:
                return new MessageType077();
            case 3:
                return new MessageType075();
            case 4:
                return new MessageType076();
            case 5:
                return new MessageType005();
            case 6:
                return new MessageType006();
            case 7:
                return new EstimateList();
            case 8:
                return new MessageType003();
            case 9:
                return new MessageType063();
            case 10:
                return new MessageType059();
            case 11:
                return new MessageType021();
            case 12:
                return new MessageType019();
            case 13:
                return new MessageType058();
            case 14:
                return new MessageType079();
            case 15:
                return new MessageType012();
            case 16:
                return new MessageType092();
            case 17:
                return new MessageType093();
            case 18:
                return new CancellationFeePolicy();
            case 19:
                return new CancellationInfoRequest();
            case 20:
                return new MessageType094();
            case 21:
                return new TripConfig();
            case 22:
                return new CardDataTuple();
            case 23:
                return new MessageType022();
            case 24:
                return new MessageType096();
            case 25:
                return new ItineraryRequest();
            case 26:
                return new MessageType020();
            case 27:
                return new MessageType084();
            case 28:
                return new SosInfo();
            case 29:
                return new ConfirmOrderCustomerRequest();
            default:
                // Raised at create time, not in the constructor, and names the kind, e.g. kind 30
                // gives "No message of kind 30".
                throw new IllegalArgumentException("No message of kind " + kind);
        }
    }
}
