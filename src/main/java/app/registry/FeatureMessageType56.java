package app.registry;

import app.protocol.Message2;

/** Message 1248, made by FeatureMessageFactory2(19); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType56 implements Message2 {
    @Override
    public int getId() {
        return 1248;
    }
}
