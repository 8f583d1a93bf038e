package app.registry;

import app.protocol.Message2;

/** Message 1389, made by FeatureMessageFactory2(26); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType28 implements Message2 {
    @Override
    public int getId() {
        return 1389;
    }
}
