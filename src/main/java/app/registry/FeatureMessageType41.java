package app.registry;

import app.protocol.Message2;

/** Message 1123, made by FeatureMessageFactory(7); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType41 implements Message2 {
    @Override
    public int getId() {
        return 1123;
    }
}
