package app.registry;

import app.protocol.Message2;

/** Message 1183, made by FeatureMessageFactory(10); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType43 implements Message2 {
    @Override
    public int getId() {
        return 1183;
    }
}
