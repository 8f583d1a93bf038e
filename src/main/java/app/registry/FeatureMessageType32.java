package app.registry;

import app.protocol.Message2;

/** Message 1121, made by FeatureMessageFactory(19); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType32 implements Message2 {
    @Override
    public int getId() {
        return 1121;
    }
}
