package actions;

import io.reactivex.rxjava3.functions.Action;

import java.util.Collection;

/** Kind 1: empties the collection (a cache's entries) when run. */
public final class ClearAction implements Action {
    public final Collection target;
    public final int kind;

    public ClearAction(Collection target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.clear();
    }
}
