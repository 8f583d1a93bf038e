package flowerrors;

import java.util.function.Supplier;

/** Kind 1: the error when none of the offered verification types has a flow. */
public final class MissingFlowError implements Supplier<RuntimeException> {
    private final Object types;
    private final int kind;

    public MissingFlowError(Object types, int kind) {
        this.types = types;
        this.kind = kind;
    }

    @Override
    public RuntimeException get() {
        return new IllegalStateException("No supported verification flow among " + types);
    }
}
