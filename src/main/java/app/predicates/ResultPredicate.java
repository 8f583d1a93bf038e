package app.predicates;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Tests the result of a wallet account screen before the top-up flow starts again: kinds 21
 * M-Pesa, 22 Fawry, 23 Pix and 24 MTN pass a page that ended with the account given (true, or the
 * page itself, as the Pix and Fawry pages end); one left without an account ends with none.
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
                return result != null && !Boolean.FALSE.equals(result);
            default:
                throw new IllegalArgumentException("ResultPredicate: unknown kind " + kind);
        }
    }
}
