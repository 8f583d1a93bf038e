/*
 * Holds two values and compares them by content. equals and hashCode both go through Objects, so
 * either slot may be null. Two pairs with equal values match as keys in hash-based sets and maps.
 */
package util;

import java.util.Objects;

/** Two values kept together. */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValuePair && Objects.equals(first, ((ValuePair) o).first)
                && Objects.equals(second, ((ValuePair) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        // A null slot prints as null, e.g. (null, 5).
        return "(" + first + ", " + second + ")";
    }
}
