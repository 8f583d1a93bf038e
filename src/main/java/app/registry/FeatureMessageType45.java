package app.registry;

import app.protocol.Message2;

/** Message 1184, made by FeatureMessageFactory2(12); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType45 implements Message2 {
    @Override
    public int getId() {
        return 1184;
    }
}
