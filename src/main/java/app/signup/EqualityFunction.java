package app.signup;

import java.util.Objects;
import java.util.function.BiPredicate;

/**
 * Element equality for list comparisons, by kind: 27 compares a ListKey's entries, 28 a
 * ListIntKey's items; both by equals, with two nulls equal.
 */
public final class EqualityFunction implements BiPredicate<Object, Object> {
    public final int kind;

    public EqualityFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object first, Object second) {
        switch (kind) {
            case 27:
            case 28:
                return Objects.equals(first, second);
            default:
                throw new IllegalStateException("Unknown EqualityFunction kind " + kind);
        }
    }
}
