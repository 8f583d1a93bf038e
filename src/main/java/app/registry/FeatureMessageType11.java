package app.registry;

import app.protocol.Message2;

/** Message 1358, made by FeatureMessageFactory(28); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType11 implements Message2 {
    @Override
    public int getId() {
        return 1358;
    }
}
