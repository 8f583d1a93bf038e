package app.registry;

import app.protocol.Message2;

/** Message 1180, made by FeatureMessageFactory2(11); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType10 implements Message2 {
    @Override
    public int getId() {
        return 1180;
    }
}
