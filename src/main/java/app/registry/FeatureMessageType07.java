package app.registry;

import app.protocol.Message2;

/** Message 1111, made by FeatureMessageFactory2(4); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType07 implements Message2 {
    @Override
    public int getId() {
        return 1111;
    }
}
