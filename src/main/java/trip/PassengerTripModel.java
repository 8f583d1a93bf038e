/*
 * Presenter for the passenger trip screen that exposes its label state holders, worker lists,
 * counters, toggles, input controllers, choice configs, action button and screen state as public
 * mutable fields. The only behaviour defined is the constructor, which passes the application
 * context to BasePresenter; every field starts as null until assigned.
 */
package trip;

import widgets.ActionButton;
import app.core.AppContext;
import widgets.Counter;
import state.PassengerScreenController;
import state.PassengerScreenStateHolder;
import widgets.ScreenState;
import state.StateHolder;
import widgets.TripConfig;
import widgets.TripWorker;

import presenter.BasePresenter;

public final class PassengerTripModel extends BasePresenter {

    /**
     * The label holders are named with ordinal words, but declaration order does not follow them
     * (undecimal, duodecimal and decimal come before tridecimal and septenary), so match fields by
     * name, not by position.
     */
    public StateHolder primaryLabel;
    public StateHolder secondaryLabel;
    public StateHolder tertiaryLabel;
    public StateHolder quaternaryLabel;
    public StateHolder quinaryLabel;
    public StateHolder senaryLabel;
    public StateHolder undecimalLabel;
    public StateHolder duodecimalLabel;
    public StateHolder decimalLabel;
    public StateHolder tridecimalLabel;
    public StateHolder septenaryLabel;
    public StateHolder octonaryLabel;
    public StateHolder nonaryLabel;
    public TripWorker primaryList;
    public TripWorker secondaryList;
    public Counter primaryCounter;
    public Counter secondaryCounter;
    public PassengerScreenStateHolder primaryToggle;
    public PassengerScreenStateHolder tertiaryToggle;
    public PassengerScreenController primaryInput;
    public PassengerScreenController secondaryInput;
    public PassengerScreenController tertiaryInput;
    public PassengerScreenController quaternaryInput;
    public PassengerScreenController quinaryInput;
    public PassengerScreenController senaryInput;
    public PassengerScreenController septenaryInput;
    public TripConfig primaryChoice;
    public TripConfig secondaryChoice;
    public TripConfig tertiaryChoice;
    public TripConfig quaternaryChoice;
    public TripConfig quinaryChoice;
    public TripConfig senaryChoice;
    public TripConfig septenaryChoice;
    /**
     * secondaryToggle is a TripConfig, unlike primaryToggle and tertiaryToggle, which are
     * PassengerScreenStateHolder.
     */
    public TripConfig secondaryToggle;
    public TripConfig octonaryChoice;
    public ActionButton primaryButton;
    public ScreenState primaryState;

    /**
     * No field is set here.
     */
    public PassengerTripModel(AppContext appContext) {
        super(appContext);
    }
}
