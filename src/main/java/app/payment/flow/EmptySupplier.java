package app.payment.flow;

import java.util.function.Supplier;

/** A supplier with nothing to give: the result of an unbind or close that had nothing to undo. */
public final class EmptySupplier implements Supplier {
    public final int kind;

    public EmptySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // kind 19: nothing was detached, so there is nothing to hand back
        return null;
    }
}
