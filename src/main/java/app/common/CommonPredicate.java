package app.common;

import java.util.Optional;
import java.util.function.Predicate;

/** Shared stream test chosen by kind. Kind 13: passes Optionals that hold a value. */
public final class CommonPredicate implements Predicate {
    public final int kind;

    public CommonPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 13:
                return ((Optional) value).isPresent();
            default:
                throw new IllegalStateException("CommonPredicate kind " + kind + " is unknown");
        }
    }
}
