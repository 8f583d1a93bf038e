package app.registry;

import app.protocol.Message2;

/** Message 1360, made by FeatureMessageFactory(29); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType46 implements Message2 {
    @Override
    public int getId() {
        return 1360;
    }
}
