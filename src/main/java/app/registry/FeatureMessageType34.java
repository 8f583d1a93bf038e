package app.registry;

import app.protocol.Message2;

/** Message 1243, made by FeatureMessageFactory(25); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType34 implements Message2 {
    @Override
    public int getId() {
        return 1243;
    }
}
