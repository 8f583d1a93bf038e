package app.registry;

import app.protocol.Message2;

/** Message 1738, made by FeatureMessageFactory2(7); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType62 implements Message2 {
    @Override
    public int getId() {
        return 1738;
    }
}
