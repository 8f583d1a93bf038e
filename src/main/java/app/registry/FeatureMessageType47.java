package app.registry;

import app.protocol.Message2;

/** Message 1390, made by FeatureMessageFactory2(2); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType47 implements Message2 {
    @Override
    public int getId() {
        return 1390;
    }
}
