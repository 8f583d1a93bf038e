package app.util;

import java.util.function.Supplier;

/** A value built by its supplier on first get(); reset() drops it so the next get() builds it again. */
public final class ResettableLazy implements Supplier {
    private final Supplier initializer;
    private Object value;
    private boolean initialized;

    public ResettableLazy(Supplier initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object get() {
        if (!initialized) {
            value = initializer.get();
            initialized = true;
        }
        return value;
    }

    public synchronized void reset() {
        value = null;
        initialized = false;
    }
}
