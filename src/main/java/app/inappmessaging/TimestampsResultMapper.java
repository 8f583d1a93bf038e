/*
 * Sets the timestamp lookup state on a CombinedSource when run: 0 failed, 1 cleared, 2 OK, and
 * anything else requesting. CombinedSource.load uses 1 for missing trip fields, 2 for a zero
 * timestamp and 3 for an outstanding request.
 */
package app.inappmessaging;

import io.reactivex.rxjava3.functions.Action;

public final class TimestampsResultMapper implements Action {
    public final int stateIndex;
    public final CombinedSource presenter;

    public TimestampsResultMapper(CombinedSource presenter, int stateIndex) {
        this.stateIndex = stateIndex;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (stateIndex) {
            case 0:
                presenter.setState("STATE_TIMESTAMPS_FAILED");
                break;
            case 1:
                presenter.setState(null);
                break;
            case 2:
                presenter.setState("STATE_TIMESTAMPS_OK");
                break;
            default:
                presenter.setState("STATE_TIMESTAMPS_REQUESTING");
                break;
        }
    }
}
