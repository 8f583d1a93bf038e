package app.signup;

import java.util.Objects;
import java.util.function.BiPredicate;

/**
 * Element comparison for list equality, chosen by kind. Kind 3 compares route points, kind 25 cipher
 * suites, both as values.
 */
public final class ElementEquality implements BiPredicate<Object, Object> {
    public final int kind;

    public ElementEquality(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object first, Object second) {
        switch (kind) {
            case 3:
            case 25:
                return Objects.equals(first, second);
            default:
                throw new IllegalStateException("ElementEquality kind " + kind + " is not defined");
        }
    }
}
