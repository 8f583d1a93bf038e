package app.registry;

import app.protocol.Message2;

/** Message 1236, made by FeatureMessageFactory2(14); its fields are not known, so it reads and writes only its id. */
public final class FeatureMessageType55 implements Message2 {
    @Override
    public int getId() {
        return 1236;
    }
}
