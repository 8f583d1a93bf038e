package app.registry;

import app.protocol.Message2;

/** Message 1359, made by FeatureMessageFactory2(25); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType27 implements Message2 {
    @Override
    public int getId() {
        return 1359;
    }
}
