package app.labels;

import java.util.function.Supplier;

/** Supplies the label a tracked task is logged under; kind 1 gives the text it was made with. */
public final class LabelSupplier implements Supplier {
    public final Object value;
    public final int kind;

    public LabelSupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return value;
        }
        throw new IllegalStateException("Unknown LabelSupplier kind " + kind);
    }
}
