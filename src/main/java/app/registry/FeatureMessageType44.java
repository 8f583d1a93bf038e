package app.registry;

import app.protocol.Message2;

/** Message 1197, made by FeatureMessageFactory(6); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType44 implements Message2 {
    @Override
    public int getId() {
        return 1197;
    }
}
