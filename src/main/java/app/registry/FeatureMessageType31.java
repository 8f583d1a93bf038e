package app.registry;

import app.protocol.Message2;

/** Message 1120, made by FeatureMessageFactory(18); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType31 implements Message2 {
    @Override
    public int getId() {
        return 1120;
    }
}
