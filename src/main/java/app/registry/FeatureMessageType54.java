package app.registry;

import app.protocol.Message2;

/** Message 1235, made by FeatureMessageFactory2(15); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType54 implements Message2 {
    @Override
    public int getId() {
        return 1235;
    }
}
