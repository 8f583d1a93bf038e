package app.instrument;

import app.inappmessaging.CombinedSource;

import io.reactivex.rxjava3.functions.Action;

/**
 * State steps of the destination lookup (CombinedSource kind 1): kind 0 clears the state when there
 * is no destination to look up, any other kind reports the region info request as running.
 */
public final class StateAction implements Action {
    public final CombinedSource source;
    public final int kind;

    public StateAction(CombinedSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            source.setState(null);
        } else {
            source.setState("STATE_REGION_INFO_REQUESTING");
        }
    }
}
