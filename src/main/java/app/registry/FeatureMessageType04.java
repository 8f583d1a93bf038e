package app.registry;

import app.protocol.Message2;

/** Message 1108, made by FeatureMessageFactory(8); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType04 implements Message2 {
    @Override
    public int getId() {
        return 1108;
    }
}
