package app.registry;

import app.protocol.Message2;

/** Message 1178, made by FeatureMessageFactory(9); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType08 implements Message2 {
    @Override
    public int getId() {
        return 1178;
    }
}
