package composite;

import v4.ConfigModule;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/** Lays the second provider's settings over the first's: a key in both takes the second's value. */
public final class CombinedProvider implements Provider<Object> {
    public final Provider<?> base;
    public final Provider<?> overrides;
    public final ConfigModule module;

    public CombinedProvider(Provider<?> base, Provider<?> overrides, ConfigModule module) {
        this.base = base;
        this.overrides = overrides;
        this.module = module;
    }

    @Override
    public Object get() {
        Map<Object, Object> merged = new LinkedHashMap<>((Map<?, ?>) base.get());
        merged.putAll((Map<?, ?>) overrides.get());
        return merged;
    }
}
