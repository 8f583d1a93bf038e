/*
 * Presenter that holds public references to view elements, state holders, screen controllers, a
 * trip config, an edit field and a worker. Its constructor only passes the app context to
 * BasePresenter and assigns none of them, so any value they hold is set outside the constructor.
 */
package app.trip;

import widgets.TripConfig;
import state.PassengerScreenController;
import widgets.ViewElement;
import widgets.TripWorker;
import app.model.EditField;
import state.StateHolder;
import app.core.AppContext;

import presenter.BasePresenter;

public final class TripModel extends BasePresenter {
    public StateHolder tripCache;
    public StateHolder dropoffTrigger;
    public ViewElement stopsLink;
    public TripConfig fileStore;
    public ViewElement routeCache;
    public ViewElement pickupTrigger;
    public ViewElement dropoffSync;
    public ViewElement routeSync;
    public EditField tripConnector;
    public PassengerScreenController dropoffReceiver;
    public ViewElement tripSettings;
    public PassengerScreenController pickupSync;
    public TripWorker pickupReceiver;

    public TripModel(AppContext appContext) {
        super(appContext);
    }
}
