package app.registry;

import app.protocol.Message2;

/** Message 1118, made by FeatureMessageFactory3(0); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType22 implements Message2 {
    @Override
    public int getId() {
        return 1118;
    }
}
