package operations;

import app.stream.BaseCombiner;

import errors.ErrorTypes;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a failed lookup of the source has emitted its empty fallback: a cancelled request
 * (ErrorTypes.CANCELLED) only clears the state, any other failure marks it failed. Kind 0 is the
 * pickup times lookup, kind 1 the region info lookup.
 */
public final class ResultFunction implements Action {
    public final int errorType;
    public final int kind;
    public final BaseCombiner source;

    public ResultFunction(int errorType, int kind, BaseCombiner source) {
        this.errorType = errorType;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        if (errorType == ErrorTypes.CANCELLED) {
            source.setState(null);
        } else if (kind == 0) {
            source.setState("STATE_TIMESTAMPS_FAILED");
        } else {
            source.setState("STATE_REGION_INFO_FAILED");
        }
    }
}
