package app.registry;

import app.protocol.Message2;

/** Message 1106, made by FeatureMessageFactory(4); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType02 implements Message2 {
    @Override
    public int getId() {
        return 1106;
    }
}
