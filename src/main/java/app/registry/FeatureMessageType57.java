package app.registry;

import app.protocol.Message2;

/** Message 1233, made by FeatureMessageFactory(16); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType57 implements Message2 {
    @Override
    public int getId() {
        return 1233;
    }
}
