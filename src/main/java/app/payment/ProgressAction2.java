/*
 * Holds completion actions for TripsPresenter: kind 0 ends a page load by clearing its handle and
 * hiding progress, and any other kind sets pageOffset to 0.
 */
package app.payment;

import screens.TripsCommand;
import screens.TripsEvent;

import io.reactivex.rxjava3.functions.Action;

public final class ProgressAction2 implements Action {
    // Selects which of the two actions this instance implements.
    public final int kind;
    public final TripsPresenter owner;

    public ProgressAction2(TripsPresenter tripsPresenter, int i) {
        this.kind = i;
        this.owner = tripsPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TripsPresenter tripsPresenter = this.owner;
                // Clearing the handle lets fetchTrips start a new load, because it refuses while a
                // live handle is stored.
                tripsPresenter.loadDisposable = null;
                tripsPresenter.publish(new TripsEvent(TripsCommand.SHOW_PROGRESS, Boolean.FALSE));
                return;
            default:
                // With the offset at 0, paging events stop requesting pages, because
                // TripsPresenter fetches only when the offset is above 0.
                this.owner.pageOffset = 0L;
                return;
        }
    }
}
