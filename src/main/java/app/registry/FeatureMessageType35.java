package app.registry;

import app.protocol.Message2;

/** Message 1244, made by FeatureMessageFactory(26); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType35 implements Message2 {
    @Override
    public int getId() {
        return 1244;
    }
}
