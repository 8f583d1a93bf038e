/*
 * An RxJava Action that resets a WaypointPresenter: kind 0 pushes false into confirmState, and
 * every other kind clears the waypoint and its shown view state.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Action;

import app.viewstate.WaypointViewState;

public final class WaypointResetAction implements Action {
    public final int kind;
    public final WaypointPresenter owner;

    public WaypointResetAction(WaypointPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        var o = this.owner;
        switch (kind) {
            case 0 -> o.confirmState.onNext(Boolean.FALSE);
            // setViewState receives null here to clear SHOW_WAYPOINT.
            default -> {
                o.waypoint = null;
                o.setViewState(WaypointViewState.SHOW_WAYPOINT, null);
            }
        }
    }
}
