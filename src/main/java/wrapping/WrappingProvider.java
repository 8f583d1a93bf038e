/*
 * Adapts an injected Provider: each get() asks inner for its value and wraps that value according
 * to kind.
 */
package wrapping;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/** Wraps another provider's value; kind 17 makes a settings map read-only. */
public final class WrappingProvider implements Provider<Object> {
    public final Provider<?> inner;
    public final int kind;

    public WrappingProvider(Provider<?> inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 17) {
            // inner must yield a Map or the cast throws ClassCastException; the result is a
            // read-only view, so later changes to the underlying map still show through it.
            return Collections.unmodifiableMap((Map<?, ?>) inner.get());
        }
        // Every other kind fails only when get() is called, not at construction.
        throw new IllegalStateException("no wrapper of kind " + kind);
    }
}
