package app.codec;

import java.util.function.Supplier;

/** Gives back a handler that was detached from a link (kind 4), so the caller can hand it on. */
public final class HandlerSupplier implements Supplier {
    public final Object handler;
    public final int kind;

    public HandlerSupplier(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return handler;
    }
}
