package app.config;

import app.source.RandomSource;

import javax.inject.Provider;

/**
 * Gathers the client source and ten config bindings, by position, into one RandomSource. Kind 0
 * takes config entries only; kind 1 takes the config source itself as its second input.
 */
public final class ConfigFactory implements Provider {
    public final Provider[] inputs;
    public final int kind;

    public ConfigFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5,
            Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, int kind) {
        this.inputs = new Provider[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10};
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            values[i] = inputs[i].get();
        }
        return new RandomSource(values);
    }
}
