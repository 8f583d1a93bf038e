package app.registry;

import app.protocol.Message2;

/** Message 1124, made by FeatureMessageFactory2(10); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType42 implements Message2 {
    @Override
    public int getId() {
        return 1124;
    }
}
