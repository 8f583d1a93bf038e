package dialogs;

import io.reactivex.rxjava3.functions.Predicate;

/** Kind 2: keeps a dialog's answer only when the passenger confirmed (the dialog finished with TRUE). */
public final class ResultFilter implements Predicate<Object> {
    public final int kind;

    public ResultFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object result) {
        if (kind == 2) {
            return Boolean.TRUE.equals(result);
        }
        throw new IllegalArgumentException("ResultFilter: unknown kind " + kind);
    }
}
