package app.registry;

import app.protocol.Message2;

/** Message 1181, made by FeatureMessageFactory2(24); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType24 implements Message2 {
    @Override
    public int getId() {
        return 1181;
    }
}
