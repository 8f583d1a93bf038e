package app.registry;

import app.protocol.Message2;

/** Message 1117, made by FeatureMessageFactory2(18); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType20 implements Message2 {
    @Override
    public int getId() {
        return 1117;
    }
}
