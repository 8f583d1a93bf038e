/*
 * Runs as an RxJava Action that, for kind 20, appends value to target, which must be a mutable
 * List; any other kind throws when run.
 */
package actions;

import io.reactivex.rxjava3.functions.Action;
import java.util.List;

/** Kind 20 adds the record to the target list. */
public final class IndexedAction implements Action {
    private final int kind;
    private final Object target;
    private final Object value;

    public IndexedAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // The kind is checked before the cast, so an unknown kind fails with its number in the
        // message rather than with a cast error.
        if (kind != 20) {
            throw new IllegalStateException("kind " + kind);
        }
        ((List<Object>) target).add(value);
    }
}
