package app.registry;

import app.protocol.Message2;

/** Message 1131, made by FeatureMessageFactory(14); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType15 implements Message2 {
    @Override
    public int getId() {
        return 1131;
    }
}
