package app.registry;

import app.protocol.Message2;

/** Message 1114, made by FeatureMessageFactory(1); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType16 implements Message2 {
    @Override
    public int getId() {
        return 1114;
    }
}
