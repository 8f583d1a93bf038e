/*
 * Applies one kind of WaypointPresenter update for each incoming value, with the kind fixed at
 * construction. Kinds 0, 2, 5 and the default forward the value, or a state derived from it, as a
 * WaypointCommand through emit. Kind 1 pushes TRUE into confirmState. Kind 3 stores a new device
 * location in the selector and map. Kind 4 stores and shows a new waypoint.
 */
package app.payment;

import app.availability.ServiceAvailability;
import app.payment.ui.PointState;
import app.commands.WaypointCommand;
import app.location.events.LocationServicesRequest;
import app.map.LocationLayer;
import app.map.MapBinding;
import app.map.MapController;
import app.map.WaypointSelector;
import app.model.AddressBuilder;
import app.model.CancelDetails;
import app.signup.ScreenController;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class ScreenUpdateConsumer implements Consumer {
    public final int kind;
    public final WaypointPresenter presenter;

    public ScreenUpdateConsumer(WaypointPresenter waypointPresenter, int kind) {
        this.kind = kind;
        this.presenter = waypointPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                ScreenController screenController = this.presenter;
                screenController.getClass();
                // True maps to WORKING and false to IDLE; a null Boolean throws when it is
                // unboxed.
                screenController.emit(WaypointCommand.SET_POINT_STATE, bool.booleanValue() ? PointState.WORKING : PointState.IDLE);
                return;
            case 1:
                Disposable disposable = (Disposable) obj;
                // Every call pushes TRUE, whatever Disposable it receives.
                this.presenter.confirmState.onNext(Boolean.TRUE);
                return;
            case 2:
                this.presenter.emit(WaypointCommand.REQUEST_LOCATION_SERVICES, (LocationServicesRequest) obj);
                return;
            case 3:
                CancelDetails cancelDetails = (CancelDetails) obj;
                WaypointPresenter waypointPresenter = this.presenter;
                WaypointSelector waypointSelector = waypointPresenter.selection;
                // The location, possibly null, is stored on the selector before the map is
                // updated.
                waypointSelector.lastLocation = cancelDetails;
                MapController mapController = waypointSelector.mapController;
                mapController.setLocation(cancelDetails);
                boolean enabled = cancelDetails != null;
                // The layer is toggled only when the enabled state actually changes and a binding
                // is attached. For example, a null location after a non-null one disables it once.
                if (mapController.locationEnabled != enabled) {
                    mapController.locationEnabled = enabled;
                    MapBinding mapBinding = mapController.binding;
                    if (mapBinding != null) {
                        ((LocationLayer) mapBinding.layer).setEnabled(enabled);
                    }
                }
                waypointSelector.refresh(true);
                // The camera follows the location only while no waypoint is set, so a chosen
                // waypoint stays in view.
                if (waypointPresenter.waypoint == null) {
                    waypointSelector.moveToLocation();
                    return;
                }
                return;
            case 4:
                AddressBuilder addressBuilder = (AddressBuilder) obj;
                WaypointPresenter waypointPresenter2 = this.presenter;
                // Storing the waypoint here is what stops later kind 3 updates from recentring the
                // map.
                waypointPresenter2.waypoint = addressBuilder;
                waypointPresenter2.emit(WaypointCommand.SHOW_WAYPOINT, addressBuilder);
                return;
            case 5:
                this.presenter.emit(WaypointCommand.ENABLE_CONFIRM, (Boolean) obj);
                return;
            default:
                this.presenter.emit(WaypointCommand.SHOW_SERVICE_AVAILABILITY, (ServiceAvailability) obj);
                return;
        }
    }
}
