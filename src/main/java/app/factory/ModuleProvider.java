package app.factory;

import app.providers.Entries;

import javax.inject.Provider;

/**
 * Provides a binding of the payment graph's module. Kind 4 (the only one used) makes the config
 * source: an empty entry table the graph's config bindings are put in.
 */
public final class ModuleProvider implements Provider {
    /** The payment graph's module (an app.analytics.CalendarItemStyle). */
    public final Object module;
    public final int kind;

    public ModuleProvider(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Like the other module providers, a missing module fails here.
        module.getClass();
        return new Entries();
    }
}
