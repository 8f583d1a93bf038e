package providers;

import javax.inject.Provider;

/** Asks its provider once, on the first get, and gives that same instance from then on. */
public final class LazyProvider implements Provider<Object> {
    private final Provider<?> provider;
    private volatile Object instance;

    public LazyProvider(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
