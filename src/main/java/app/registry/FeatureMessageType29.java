package app.registry;

import app.protocol.Message2;

/** Message 1140, made by FeatureMessageFactory2(22); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType29 implements Message2 {
    @Override
    public int getId() {
        return 1140;
    }
}
