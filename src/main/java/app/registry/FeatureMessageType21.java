package app.registry;

import app.protocol.Message2;

/** Message 1187, made by FeatureMessageFactory(11); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType21 implements Message2 {
    @Override
    public int getId() {
        return 1187;
    }
}
