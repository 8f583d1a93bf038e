package ridebooking;

import app.core.AppContext;

import presenter.BaseScreenModel;

import state.PassengerScreenStateHolder;

import widgets.BooleanStateHolder;

/** The ride booking screen's model: upcoming and past rides, and whether the menu is open. */
public final class RideBookingModel extends BaseScreenModel {
    public PassengerScreenStateHolder upcomingList;
    public PassengerScreenStateHolder pastList;
    public BooleanStateHolder menuToggle;

    public RideBookingModel(AppContext context) {
        super(context);
    }
}
