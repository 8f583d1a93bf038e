package app.util;

import java.util.function.Supplier;

/** A value built by its supplier on the first get() and kept from then on (thread-safe). */
public class LazyValue implements Supplier {
    private Supplier initializer;
    private volatile Object value;
    private volatile boolean initialized;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = initializer.get();
                    initialized = true;
                    initializer = null;
                }
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
