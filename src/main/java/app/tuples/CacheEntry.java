package app.tuples;

import java.util.Objects;

/** Two values kept together, compared as a pair. */
public final class CacheEntry {
    public final Object first;
    public final Object second;
    /** The same two values read as a key and its value. */
    public final Object key;
    public final Object value;

    public CacheEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheEntry)) {
            return false;
        }
        CacheEntry that = (CacheEntry) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
