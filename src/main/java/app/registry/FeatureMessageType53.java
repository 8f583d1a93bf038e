package app.registry;

import app.protocol.Message2;

/** Message 200, made by FeatureMessageFactory(15); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType53 implements Message2 {
    @Override
    public int getId() {
        return 200;
    }
}
