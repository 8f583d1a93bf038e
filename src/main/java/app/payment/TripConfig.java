package app.payment;

import app.signup.ScreenController;

/**
 * The trip screen's Trip details (its operation SHOW_TRIP_DETAILS): shown on the order's details page
 * (PassengerTripInfoActivity, for the order the trip screen shows), it ends when the page closes.
 */
public class TripConfig extends ScreenController<Object> {
    public TripConfig(Object context) {
        super(context);
    }
}
