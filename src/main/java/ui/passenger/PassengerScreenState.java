/*
 * Presenter subclass holding public, mutable references: a place model, two passenger states,
 * location and connectivity listeners, a route holder, two controllers and six state watchers. It
 * has no logic of its own. The fields have no initializers, so they stay null until set, and
 * construction only hands the AppContext to BasePresenter.
 */
package ui.passenger;

import model.PassengerState;
import state.PassengerScreenController;
import model.PlaceModel;
import model.RouteHolder;
import state.StateHolder;
import model.LocationListener;
import model.ConnectivityListener;
import app.core.AppContext;

import presenter.BasePresenter;

public final class PassengerScreenState
        extends BasePresenter {

    public PlaceModel
            placeHolder;
    public PassengerState
            confirmState;
    public PassengerState
            editState;
    public LocationListener
            locationListener;
    public ConnectivityListener
            connectivityListener;
    public RouteHolder
            routeHolder;
    public PassengerScreenController
            stopsModel;
    public PassengerScreenController
            faresModel;
    public StateHolder
            primaryWatcher;
    public StateHolder
            secondaryWatcher;
    public StateHolder
            couponWatcher;
    public StateHolder
            fareWatcher;
    public StateHolder
            stopWatcher;
    public StateHolder
            waypointWatcher;

    public PassengerScreenState(AppContext appContext) {
        super(appContext);
    }

}
