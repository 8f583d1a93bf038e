package app.mapping;

import java.util.function.Function;

/** Functions over keys, by kind. Kind 4 gives a key's text (null for a null key). */
public final class KeyFunction implements Function<Object, Object> {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        switch (kind) {
            case 4:
                return key == null ? null : key.toString();
            default:
                throw new IllegalStateException("Unknown KeyFunction kind " + kind);
        }
    }
}
