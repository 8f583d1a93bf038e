package app.registry;

import app.protocol.Message2;

/** Message 1132, made by FeatureMessageFactory2(3); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType19 implements Message2 {
    @Override
    public int getId() {
        return 1132;
    }
}
