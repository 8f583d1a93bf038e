package app.registry;

import app.protocol.Message2;

/** Message 1107, made by FeatureMessageFactory2(5); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType03 implements Message2 {
    @Override
    public int getId() {
        return 1107;
    }
}
