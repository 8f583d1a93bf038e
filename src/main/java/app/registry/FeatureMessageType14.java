package app.registry;

import app.protocol.Message2;

/** Message 1113, made by FeatureMessageFactory(13); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType14 implements Message2 {
    @Override
    public int getId() {
        return 1113;
    }
}
