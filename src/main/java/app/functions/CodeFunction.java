package app.functions;

import app.api.ErrorCodes;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/** Error mappers by error code, chosen by kind: 25 ends a cancelled request empty and passes other errors on. */
public final class CodeFunction implements Function<Throwable, MaybeSource<Object>> {
    public final int kind;

    public CodeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Throwable error) {
        if (kind == 25) {
            return ErrorCodes.isIgnorable(error) ? Maybe.empty() : Maybe.error(error);
        }
        throw new IllegalStateException("CodeFunction kind " + kind + " is not defined");
    }
}
