package mappers;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Field mappers; kind 16 wraps a pickup time (null: as soon as possible) in an Optional. */
public final class FieldMappers implements Function<Object, Object> {
    public final int kind;

    public FieldMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 16) {
            return Optional.ofNullable(value);
        }
        throw new IllegalArgumentException("FieldMappers: unknown kind " + kind);
    }
}
