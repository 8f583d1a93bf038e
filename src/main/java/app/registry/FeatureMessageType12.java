package app.registry;

import app.protocol.Message2;

/** Message 1388, made by FeatureMessageFactory2(1); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType12 implements Message2 {
    @Override
    public int getId() {
        return 1388;
    }
}
