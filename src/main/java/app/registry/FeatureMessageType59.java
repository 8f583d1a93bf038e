package app.registry;

import app.protocol.Message2;

/** Message 1356, made by FeatureMessageFactory2(16); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType59 implements Message2 {
    @Override
    public int getId() {
        return 1356;
    }
}
