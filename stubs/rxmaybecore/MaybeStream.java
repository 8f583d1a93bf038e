// Stand-in for Firebase In-App Messaging: the RxJava 2 Maybe it bundles, kept here as an RxJava 3 Maybe.
package rxmaybecore;

import io.reactivex.rxjava3.core.Maybe;

/** At most one value, or an error, delivered later. */
public class MaybeStream {
    public final Maybe<Object> maybe;

    public MaybeStream(Maybe<Object> maybe) {
        this.maybe = maybe;
    }

    public static MaybeStream of(Object value) {
        return new MaybeStream(Maybe.just(value));
    }

    /** This stream, or other when this one ends without a value. */
    public MaybeStream orElse(MaybeStream other) {
        return new MaybeStream(maybe.switchIfEmpty(other.maybe));
    }
}
