package tripscreen;

import app.route.RouteEvent;
import app.routing.Route;
import app.time.Clock;

import io.reactivex.rxjava3.core.Observable;

import model.StopKind;

import app.navigation.Navigator;

import presenter.BaseController;

import state.ButtonHolder;
import state.PassengerScreenStateHolder;
import state.ScreenModel;
import state.ToggleHolder;

import ui.passenger.PassengerViewExtractor;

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
        // Each holder's extractor kind must match the view it binds (the stops page's fields, progress and lists).
        TripScreen screen = new TripScreen(this);
        screen.pickupField = new TripScreen.Input(screen, new PassengerViewExtractor(14), StopKind.PICKUP);
        screen.dropoffField = new TripScreen.Input(screen, new PassengerViewExtractor(15), StopKind.DESTINATION);
        screen.progress = new ToggleHolder(screen, new PassengerViewExtractor(16));
        screen.stops = new PassengerScreenStateHolder(screen, new PassengerViewExtractor(21));
        screen.places = new PassengerScreenStateHolder(screen, new PassengerViewExtractor(22));
        screen.mapButton = new ButtonHolder(screen, new PassengerViewExtractor(17));
        return screen;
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
