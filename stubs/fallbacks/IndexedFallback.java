// Stand-in for Firebase In-App Messaging: the fallback its stream resumes with.
package fallbacks;

import io.reactivex.rxjava3.functions.Function;

/** Kind 5: whatever the error, gives the fallback it holds. */
public final class IndexedFallback implements Function<Object, Object> {
    private final Object fallback;
    private final int kind;

    public IndexedFallback(Object fallback, int kind) {
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        if (kind != 5) {
            throw new IllegalStateException("kind " + kind);
        }
        return fallback;
    }
}
