package coupons;

import view.PassengerRideScreen;

/** The coupons screen, as the coupons presenter sees it. PassengerViewExtractor casts it to the activity. */
public interface CouponsScreenBase extends PassengerRideScreen {
}
