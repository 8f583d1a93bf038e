/*
 * Acts as the rx consumer for LocationWaypointPresenter streams and picks its action by caseId:
 * forwarding a location services request to the view, pushing TRUE to visibleSubject when a
 * subscription starts, updating the waypoint from an address, or, for any other caseId, posting a
 * working or idle point state.
 */
package app.payment;

import app.location.events.LocationServicesRequest;
import app.model.AddressBuilder;
import app.payment.ui.PointCommand;
import app.payment.ui.PointState;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class StateConsumer implements Consumer {
    public final LocationWaypointPresenter owner;

    public StateConsumer(LocationWaypointPresenter locationWaypointPresenter, int caseId) {
        this.caseId = caseId;
        this.owner = locationWaypointPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseId) {
            case 0:
                obj = (LocationServicesRequest) obj;
                LocationWaypointPresenter locationWaypointPresenter = owner;
                locationWaypointPresenter.postCommand(PointCommand.REQUEST_LOCATION_SERVICES, obj);
                return;
            case 1:
                obj = (Disposable) obj;
                // Runs with the Disposable of a starting subscription; the value is ignored.
                owner.visibleSubject.onNext(Boolean.TRUE);
                return;
            case 2:
                obj = (AddressBuilder) obj;
                owner.updateWaypoint((AddressBuilder) obj);
                return;
            default:
                Boolean working = (Boolean) obj;
                // True posts WORKING and false posts IDLE.
                owner.postCommand(PointCommand.SET_POINT_STATE, working.booleanValue() ? PointState.WORKING : PointState.IDLE);
        }
    }

    public final int caseId;
}
