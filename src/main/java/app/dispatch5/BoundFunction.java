package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;

/**
 * Shared function with its values bound; kind selects the job. Kind 3: whether the service in
 * value is in the list of services it is given.
 */
public final class BoundFunction implements Function<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public BoundFunction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 3) {
            return ((Collection<?>) input).contains(value);
        }
        throw new IllegalArgumentException("BoundFunction: unknown kind " + kind);
    }
}
