// Stand-in for Firebase In-App Messaging: its bundled Maybe.filter.
package rxmaybe;

import io.reactivex.rxjava3.functions.Predicate;
import rxmaybecore.MaybeStream;

/** Keeps the value only when the predicate accepts it (kind 0). */
public final class MaybeFilterOp extends MaybeStream {
    public MaybeFilterOp(MaybeStream source, Predicate<Object> predicate, int kind) {
        super(source.maybe.filter(predicate));
    }
}
