package app.predicates;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Tests the result of a wallet account screen before the top-up flow starts again: kinds 21
 * M-Pesa, 22 Fawry, 23 Pix and 24 MTN pass only a result of true (the account was changed).
 */
public final class ResultPredicate implements Predicate {
    public final int kind;

    public ResultPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object result) {
        switch (kind) {
            case 21:
            case 22:
            case 23:
            case 24:
                return Boolean.TRUE.equals(result);
            default:
                throw new IllegalArgumentException("ResultPredicate: unknown kind " + kind);
        }
    }
}
