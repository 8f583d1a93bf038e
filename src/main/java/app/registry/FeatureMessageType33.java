package app.registry;

import app.protocol.Message2;

/** Message 1242, made by FeatureMessageFactory(22); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType33 implements Message2 {
    @Override
    public int getId() {
        return 1242;
    }
}
