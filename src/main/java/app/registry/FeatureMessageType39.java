package app.registry;

import app.protocol.Message2;

/** Message 1245, made by FeatureMessageFactory(21); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType39 implements Message2 {
    @Override
    public int getId() {
        return 1245;
    }
}
