package conversion;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Function;

/** Converts a gateway answer, by kind: 18 turns the driver sign-up page (an Optional URL) into its text, "" for none. */
public final class Converters implements Function<Object, Object> {
    public final int kind;

    public Converters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((Optional<?>) value).map(String::valueOf).orElse("");
    }
}
