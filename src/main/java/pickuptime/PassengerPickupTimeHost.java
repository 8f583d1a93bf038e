package pickuptime;

import presenter.ScreenView;

/** The screen that chooses the pickup time: now or later. */
public interface PassengerPickupTimeHost extends ScreenView {
}
