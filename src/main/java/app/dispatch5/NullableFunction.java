package app.dispatch5;

/**
 * A function under both the RxJava and the java.util.function names that also takes null: an
 * activity result handed on through java.util.function.Function is null when nothing came back.
 */
public abstract class NullableFunction
        implements io.reactivex.rxjava3.functions.Function<Object, Object>, java.util.function.Function<Object, Object> {
    @Override
    public final Object apply(Object value) {
        return applyValue(value);
    }

    /** The result for value, which may be null. */
    protected abstract Object applyValue(Object value);
}
