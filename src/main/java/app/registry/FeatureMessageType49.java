package app.registry;

import app.protocol.Message2;

/** Message 11889, made by FeatureMessageFactory(12); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType49 implements Message2 {
    @Override
    public int getId() {
        return 11889;
    }
}
