package app.registry;

import app.protocol.Message2;

/** Message 1186, made by FeatureMessageFactory2(9); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType50 implements Message2 {
    @Override
    public int getId() {
        return 1186;
    }
}
