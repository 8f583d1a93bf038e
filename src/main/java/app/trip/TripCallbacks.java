package app.trip;

import screens.PassengerRideScreen;

/**
 * Declares nothing beyond what PassengerRideScreen provides.
 */
public interface TripCallbacks extends PassengerRideScreen {
}
