package factories;

import v4.ConfigModule;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/** Builds a value from another provider's; kind 16 makes a new, mutable copy of the settings map it is given. */
public final class ProviderFactory implements Provider<Object> {
    public final int kind;
    public final ConfigModule module;
    public final Provider<?> source;

    public ProviderFactory(int kind, ConfigModule module, Provider<?> source) {
        this.kind = kind;
        this.module = module;
        this.source = source;
    }

    @Override
    public Object get() {
        if (kind == 16) {
            return new LinkedHashMap<>((Map<?, ?>) source.get());
        }
        throw new IllegalStateException("no factory of kind " + kind);
    }
}
