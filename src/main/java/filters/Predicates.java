package filters;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/** Filters; kind 9 lets through only Optionals that hold a value. */
public final class Predicates implements Predicate<Object> {
    public final int kind;

    public Predicates(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 9) {
            return ((Optional) value).isPresent();
        }
        throw new IllegalArgumentException("Predicates: unknown kind " + kind);
    }
}
