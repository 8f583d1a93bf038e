package app.registry;

import app.protocol.Message2;

/** Message 1105, made by FeatureMessageFactory(3); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType01 implements Message2 {
    @Override
    public int getId() {
        return 1105;
    }
}
