// Stand-in for Firebase In-App Messaging: its bundled Maybe.doOnSuccess / doOnError.
package rxmaybe;

import io.reactivex.rxjava3.functions.Consumer;
import rxmaybecore.MaybeStream;

/** Passes the value or error on after showing it to the matching consumer. */
public final class MaybePeekOp extends MaybeStream {
    public MaybePeekOp(MaybeStream source, Consumer<Object> onSuccess, Consumer<? super Throwable> onError) {
        super(source.maybe.doOnSuccess(onSuccess).doOnError(onError));
    }
}
