package app.registry;

import app.protocol.Message2;

/** Message 1196, made by FeatureMessageFactory2(27); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType26 implements Message2 {
    @Override
    public int getId() {
        return 1196;
    }
}
