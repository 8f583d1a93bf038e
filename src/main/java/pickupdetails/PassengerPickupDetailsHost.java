package pickupdetails;

import presenter.ScreenView;

/** The screen that edits pickup details. */
public interface PassengerPickupDetailsHost extends ScreenView {
}
