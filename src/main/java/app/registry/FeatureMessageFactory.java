/*
 * Maps a kind number from 0 to 29 to a newly built message object, so each create call returns a
 * new instance and callers never share one message. The kind is not checked in the constructor. A
 * bad kind only shows when create runs and throws.
 */
package app.registry;

import app.protocol.Message2;
import app.protocol.MessageCreator;

/** Makes the message of one kind, fixed at construction; FeatureRegistry holds one per message id. */
public final class FeatureMessageFactory implements MessageCreator {
    /**
     * Selects one case in create; being final, it makes a factory always build the same message
     * type.
     */
    public final int kind;

    public FeatureMessageFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Message2 create() {
        // Kind numbers do not follow the message ids: kind 0 gives FeatureMessageType18 (id 1116)
        // while kind 3 gives FeatureMessageType01 (id 1105), so find the case in this switch
        // rather than computing it from an id.
        switch (kind) {
            case 0:
                return new FeatureMessageType18();
            case 1:
                return new FeatureMessageType16();
            case 2:
                return new FeatureMessageType17();
            case 3:
                return new FeatureMessageType01();
            case 4:
                return new FeatureMessageType02();
            case 5:
                return new FeatureMessageType09();
            case 6:
                return new FeatureMessageType44();
            case 7:
                return new FeatureMessageType41();
            case 8:
                return new FeatureMessageType04();
            case 9:
                return new FeatureMessageType08();
            case 10:
                return new FeatureMessageType43();
            case 11:
                return new FeatureMessageType21();
            case 12:
                return new FeatureMessageType49();
            case 13:
                return new FeatureMessageType14();
            case 14:
                return new FeatureMessageType15();
            case 15:
                return new FeatureMessageType53();
            case 16:
                return new FeatureMessageType57();
            case 17:
                return new FeatureMessageType58();
            case 18:
                return new FeatureMessageType31();
            case 19:
                return new FeatureMessageType32();
            case 20:
                return new FeatureMessageType36();
            case 21:
                return new FeatureMessageType39();
            case 22:
                return new FeatureMessageType33();
            case 23:
                return new FeatureMessageType37();
            case 24:
                return new FeatureMessageType38();
            case 25:
                return new FeatureMessageType34();
            case 26:
                return new FeatureMessageType35();
            case 27:
                return new FeatureMessageType40();
            case 28:
                return new FeatureMessageType11();
            case 29:
                return new FeatureMessageType46();
            // A kind outside 0 to 29, such as 30 or -1, throws IllegalArgumentException naming the
            // kind instead of returning null.
            default:
                throw new IllegalArgumentException("No message of kind " + kind);
        }
    }
}
