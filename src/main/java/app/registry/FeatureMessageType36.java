package app.registry;

import app.protocol.Message2;

/** Message 1241, made by FeatureMessageFactory(20); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType36 implements Message2 {
    @Override
    public int getId() {
        return 1241;
    }
}
