// Stand-in for Firebase In-App Messaging: its bundled Maybe.map and onErrorResumeNext.
package rxmaybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import rxmaybecore.MaybeStream;

/** Kind 1 maps the value; kind 2 replaces an error by the stream the function gives for it. */
public final class MaybeMapOp extends MaybeStream {
    public MaybeMapOp(MaybeStream source, Function<Object, Object> function, int kind) {
        super(apply(source, function, kind));
    }

    private static Maybe<Object> apply(MaybeStream source, Function<Object, Object> function, int kind) {
        switch (kind) {
            case 1:
                return source.maybe.map(function);
            case 2:
                return source.maybe.onErrorResumeNext(e -> ((MaybeStream) function.apply(e)).maybe);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
