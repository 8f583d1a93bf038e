package di;

import javax.inject.Provider;

/** Provider helpers. */
public final class Providers {
    private Providers() {
    }

    /** A provider that asks the given one once, on first use, and then returns that value. */
    public static <T> Provider<T> cached(Provider<T> provider) {
        return new Provider<T>() {
            private volatile boolean done;
            private T value;

            @Override
            public T get() {
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = provider.get();
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
