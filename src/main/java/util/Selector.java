package util;

import java.util.function.Function;

/** Shared selector; kind 26 takes the first value of a ValuePair. */
public final class Selector implements Function<Object, Object> {
    public final int kind;

    public Selector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 26) {
            return ((ValuePair) value).first;
        }
        throw new IllegalArgumentException("Selector: unknown kind " + kind);
    }
}
