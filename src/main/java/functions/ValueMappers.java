package functions;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Function;

/** Maps a stored preference value, by kind: 10 tells whether a value is stored (an Optional present). */
public final class ValueMappers implements Function<Object, Object> {
    public final int kind;

    public ValueMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((Optional<?>) value).isPresent();
    }
}
