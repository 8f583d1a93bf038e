package app.suppliers;

import java.util.ArrayList;
import java.util.function.Supplier;

/** A factory chosen by kind; kind 13 makes a new empty ArrayList. */
public final class SwitchSupplier implements Supplier<Object> {
    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 13) {
            return new ArrayList<>();
        }
        throw new IllegalStateException("SwitchSupplier kind " + kind);
    }
}
