/*
 * Sets the time zone state on a SearchResultLoader when run: index 0 reports
 * STATE_TIME_ZONE_OK_LOCAL, index 1 clears the state to null, and any other index, negatives
 * included, reports STATE_TIME_ZONE_GEOCODING.
 */
package app.inappmessaging;

import app.booking.filter.SearchResultLoader;

import io.reactivex.rxjava3.functions.Action;

public final class EmptyResultMapper implements Action {
    public final int stateIndex;
    public final SearchResultLoader presenter;

    public EmptyResultMapper(SearchResultLoader presenter, int stateIndex) {
        this.stateIndex = stateIndex;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (stateIndex) {
            case 0:
                presenter.setState("STATE_TIME_ZONE_OK_LOCAL");
                break;
            case 1:
                presenter.setState(null);
                break;
            default:
                presenter.setState("STATE_TIME_ZONE_GEOCODING");
                break;
        }
    }
}
