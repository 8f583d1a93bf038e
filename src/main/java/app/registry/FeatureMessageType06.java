package app.registry;

import app.protocol.Message2;

/** Message 1110, made by FeatureMessageFactory2(21); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType06 implements Message2 {
    @Override
    public int getId() {
        return 1110;
    }
}
