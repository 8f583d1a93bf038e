package results;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Reads what a closed screen returned. Kind 13: the saved card chosen on a payment screen, if any. */
public final class ResultFunctions implements Function {
    public final int kind;

    public ResultFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (kind != 13) {
            throw new IllegalStateException("kind " + kind);
        }
        return Optional.ofNullable(((ScreenResult) result).selected);
    }
}
