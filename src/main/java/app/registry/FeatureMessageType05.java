package app.registry;

import app.protocol.Message2;

/** Message 1109, made by FeatureMessageFactory2(13); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType05 implements Message2 {
    @Override
    public int getId() {
        return 1109;
    }
}
