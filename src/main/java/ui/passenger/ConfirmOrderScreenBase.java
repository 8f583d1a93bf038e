package ui.passenger;

import view.PassengerRideScreen;

/** The order confirmation screen, as its presenter sees it. PassengerViewExtractor casts it to the activity. */
public interface ConfirmOrderScreenBase extends PassengerRideScreen {
}
