/*
 * Turns a kind from 0 to 29 into a new message object on each create call. Its cases build a
 * different set of message types from FeatureMessageFactory, with no type in both, so the same
 * kind number means a different message in each factory. The kind is not checked when the factory
 * is built, only when create runs.
 */
package app.registry;

import app.protocol.Message2;
import app.protocol.MessageCreator;

/** Makes the message of one kind, fixed at construction; FeatureRegistry holds one per message id. */
public final class FeatureMessageFactory2 implements MessageCreator {
    /**
     * Chosen once at construction and read on every create call, so one factory instance always
     * yields the same message type.
     */
    public final int kind;

    public FeatureMessageFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public Message2 create() {
        // Example: kind 4 gives FeatureMessageType07 (id 1111) here but FeatureMessageType02 (id
        // 1106) in FeatureMessageFactory, so a kind is meaningful only together with the factory
        // class that holds it.
        switch (kind) {
            case 0:
                return new FeatureMessageType30();
            case 1:
                return new FeatureMessageType12();
            case 2:
                return new FeatureMessageType47();
            case 3:
                return new FeatureMessageType19();
            case 4:
                return new FeatureMessageType07();
            case 5:
                return new FeatureMessageType03();
            case 6:
                return new FeatureMessageType61();
            case 7:
                return new FeatureMessageType62();
            case 8:
                return new FeatureMessageType13();
            case 9:
                return new FeatureMessageType50();
            case 10:
                return new FeatureMessageType42();
            case 11:
                return new FeatureMessageType10();
            case 12:
                return new FeatureMessageType45();
            case 13:
                return new FeatureMessageType05();
            case 14:
                return new FeatureMessageType55();
            case 15:
                return new FeatureMessageType54();
            case 16:
                return new FeatureMessageType59();
            case 17:
                return new FeatureMessageType60();
            case 18:
                return new FeatureMessageType20();
            case 19:
                return new FeatureMessageType56();
            case 20:
                return new FeatureMessageType48();
            case 21:
                return new FeatureMessageType06();
            case 22:
                return new FeatureMessageType29();
            case 23:
                return new FeatureMessageType25();
            case 24:
                return new FeatureMessageType24();
            case 25:
                return new FeatureMessageType27();
            case 26:
                return new FeatureMessageType28();
            case 27:
                return new FeatureMessageType26();
            case 28:
                return new FeatureMessageType51();
            case 29:
                return new FeatureMessageType52();
            // Kinds past 29 or below 0 throw IllegalArgumentException with the kind in the
            // message; no fallback message is made.
            default:
                throw new IllegalArgumentException("No message of kind " + kind);
        }
    }
}
