package app.registry;

import app.protocol.Message2;
import app.protocol.MessageCreator;

/** Makes the message of one kind, fixed at construction; FeatureRegistry holds one per message id. */
public final class FeatureMessageFactory3 implements MessageCreator {
    public final int kind;

    public FeatureMessageFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public Message2 create() {
        switch (kind) {
            case 0:
                return new FeatureMessageType22();
            case 1:
                return new FeatureMessageType23();
            default:
                throw new IllegalArgumentException("No message of kind " + kind);
        }
    }
}
