package app.registry;

import app.protocol.Message2;

/** Message 1378, made by FeatureMessageFactory2(17); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType60 implements Message2 {
    @Override
    public int getId() {
        return 1378;
    }
}
