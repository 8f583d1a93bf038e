package v4;

import javax.inject.Provider;

/** Provides one part of the module's config: kind 1 the defaults, kind 0 the overrides. */
public final class ModuleProvider implements Provider<Object> {
    public final ConfigModule module;
    public final int kind;

    public ModuleProvider(ConfigModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return module.config.overrides;
            case 1:
                return module.config.defaults;
            default:
                throw new IllegalStateException("no module binding of kind " + kind);
        }
    }
}
