package app.registry;

import app.protocol.Message2;

/** Message 1182, made by FeatureMessageFactory2(23); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType25 implements Message2 {
    @Override
    public int getId() {
        return 1182;
    }
}
