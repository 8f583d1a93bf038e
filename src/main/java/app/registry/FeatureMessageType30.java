package app.registry;

import app.protocol.Message2;

/** Message 1119, made by FeatureMessageFactory2(0); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType30 implements Message2 {
    @Override
    public int getId() {
        return 1119;
    }
}
