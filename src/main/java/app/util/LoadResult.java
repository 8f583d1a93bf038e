/*
 * Holds two loaded values as one comparable result. Two results are equal when both fields match
 * by Objects.equals, and the hash and text follow the same two fields in order.
 */
package app.util;

import java.util.Objects;

/**
 * Two values loaded together, compared as a pair.
 */
public final class LoadResult {
    public final Object first;
    public final Object second;

    public LoadResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadResult)) {
            return false;
        }
        LoadResult that = (LoadResult) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        // A missing value prints as "null", e.g. "(a, null)".
        return "(" + first + ", " + second + ")";
    }
}
