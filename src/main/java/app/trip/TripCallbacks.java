/*
 * Declares no members; it only gives PassengerRideScreen a subtype in this package.
 */
package app.trip;

import view.PassengerRideScreen;

public interface TripCallbacks extends PassengerRideScreen {
}
