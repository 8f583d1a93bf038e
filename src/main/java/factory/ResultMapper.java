package factory;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a screen's result, chosen by kind. Kind 19 turns the result into the work to wait for: a
 * result that is itself a Completable is that work, any other result is already done. Kind 22
 * passes the picked value on unchanged. Kind 28: a stored profile text (Optional) as its number.
 */
public final class ResultMapper implements Function {
    public final Object target;
    public final int kind;

    public ResultMapper(int kind) {
        this(null, kind);
    }

    public ResultMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 19:
                return result instanceof CompletableSource ? Completable.wrap((CompletableSource) result) : Completable.complete();
            case 28:
                // a profile value kept as text (the saved tip percentage) read as the number it is
                return ((java.util.Optional<?>) result).map(text -> Double.valueOf((String) text));
            default:
                return result;
        }
    }
}
