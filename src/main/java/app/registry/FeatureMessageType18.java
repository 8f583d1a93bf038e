package app.registry;

import app.protocol.Message2;

/** Message 1116, made by FeatureMessageFactory(0); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType18 implements Message2 {
    @Override
    public int getId() {
        return 1116;
    }
}
