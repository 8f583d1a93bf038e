package app.registry;

import app.protocol.Message2;

/** Message 1238, made by FeatureMessageFactory(24); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType38 implements Message2 {
    @Override
    public int getId() {
        return 1238;
    }
}
