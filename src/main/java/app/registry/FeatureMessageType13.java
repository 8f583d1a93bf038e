package app.registry;

import app.protocol.Message2;

/** Message 1112, made by FeatureMessageFactory2(8); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType13 implements Message2 {
    @Override
    public int getId() {
        return 1112;
    }
}
