package app.storage;

/** Converts stored strings to values and back, by kind: 1 stores longs (timestamps). */
public final class StorageFactories {
    public final int kind;

    public StorageFactories(int kind) {
        this.kind = kind;
    }

    public Object decode(String stored) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown storage kind " + kind);
        }
        return Long.valueOf(stored);
    }

    public String encode(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown storage kind " + kind);
        }
        return String.valueOf(value);
    }
}
