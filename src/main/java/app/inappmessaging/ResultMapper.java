/*
 * Reports the outcome of the available-tariffs check on a SearchResultLoader when run: 0 clears
 * the state, 1 marks the order details not valid, 2 reports OK, 3 no instant, and 4 no preorder.
 */
package app.inappmessaging;

import app.booking.filter.SearchResultLoader;

import io.reactivex.rxjava3.functions.Action;

public final class ResultMapper implements Action {
    public final int stateIndex;
    public final SearchResultLoader presenter;

    public ResultMapper(SearchResultLoader presenter, int stateIndex) {
        this.stateIndex = stateIndex;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Any index outside 0 to 4, negatives included, falls to the generic
        // STATE_CHECK_AVAILABLE_TARIFFS_BAD.
        switch (stateIndex) {
            case 0:
                presenter.setState(null);
                break;
            case 1:
                presenter.setState("STATE_CHECK_AVAILABLE_TARIFFS_ORDER_DETAILS_NOT_VALID");
                break;
            case 2:
                presenter.setState("STATE_CHECK_AVAILABLE_TARIFFS_OK");
                break;
            case 3:
                presenter.setState("STATE_CHECK_AVAILABLE_TARIFFS_BAD_NO_INSTANT");
                break;
            case 4:
                presenter.setState("STATE_CHECK_AVAILABLE_TARIFFS_BAD_NO_PREORDER");
                break;
            default:
                presenter.setState("STATE_CHECK_AVAILABLE_TARIFFS_BAD");
                break;
        }
    }
}
