package app.payment.flow;

import java.util.function.Supplier;

/**
 * A dialog button's handler on the add-card form. Pressing it sends the tag itself back to the
 * controller, so the kind tells which button it was: 1 continue, 4 cancel, 2 and 3 the notices' OK.
 */
public final class FlowTag implements Supplier<Object> {
    public final int kind;

    public FlowTag(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public String toString() {
        return "FlowTag(" + kind + ")";
    }
}
