// Stand-in for Firebase In-App Messaging: its bundled Maybe.empty().
package rxmaybe;

import io.reactivex.rxjava3.core.Maybe;
import rxmaybecore.MaybeStream;

/** A stream that ends at once without a value. */
public final class MaybeEmptyOp extends MaybeStream {
    public static final MaybeEmptyOp INSTANCE = new MaybeEmptyOp();

    private MaybeEmptyOp() {
        super(Maybe.empty());
    }
}
