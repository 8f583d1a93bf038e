package app.registry;

import app.protocol.Message2;

/** Message 1225, made by FeatureMessageFactory2(29); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType52 implements Message2 {
    @Override
    public int getId() {
        return 1225;
    }
}
