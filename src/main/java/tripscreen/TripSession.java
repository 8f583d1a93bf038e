package tripscreen;

import app.route.RouteEvent;
import app.routing.Route;
import app.time.Clock;

import io.reactivex.rxjava3.core.Observable;

import app.navigation.Navigator;

import presenter.BaseController;

import state.ScreenModel;

/**
 * The controller of the stops screen's view: its model (a TripScreen) and texts, the view's
 * reports of the fields, and what the screen moves the map with.
 */
public final class TripSession extends BaseController {
    public final TripScreen view;
    public final TripStrings localizer;
    public Navigator navigator;
    public Clock clock;
    /** The toolbar action clicked last, or null. */
    public RouteEvent lastAction;

    public TripSession(Route route) {
        super(route);
        this.view = (TripScreen) this.presenter;
        this.localizer = new TripStrings(route.lookup);
    }

    /** The screen's texts. */
    public TripStrings displayable() {
        return localizer;
    }

    @Override
    public ScreenModel createPresenter() {
        return new TripScreen(this);
    }

    @Override
    public Observable createStateStream() {
        return ((TripScreen) presenter).queries;
    }

    @Override
    public void initialize(RouteEvent event) {
        lastAction = event;
    }
}
