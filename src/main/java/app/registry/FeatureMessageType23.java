package app.registry;

import app.protocol.Message2;

/** Message 1472, made by FeatureMessageFactory3(1); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType23 implements Message2 {
    @Override
    public int getId() {
        return 1472;
    }
}
