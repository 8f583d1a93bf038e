package app.registry;

import app.protocol.Message2;

/** Message 1185, made by FeatureMessageFactory2(20); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType48 implements Message2 {
    @Override
    public int getId() {
        return 1185;
    }
}
