/*
 * Keeps three values together as one value object. Equality, hash and text all follow the three
 * fields in order, and any field may be null.
 */
package app.tuples;

import java.util.Objects;

/** Three values built together, read as first, second and third. */
public final class FareBundle {
    public final Object first;
    public final Object second;
    public final Object third;

    public FareBundle(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns true without comparing fields; a null argument then fails
        // instanceof and gives false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof FareBundle)) {
            return false;
        }
        FareBundle that = (FareBundle) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second) && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        // A null field prints as "null", e.g. "(a, null, 3)".
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
