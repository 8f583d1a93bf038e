/*
 * Adds no members to PassengerRideScreen; MappingFunction casts it to TripRoute.
 */
package presenter;

import view.PassengerRideScreen;

public interface ScreenView extends PassengerRideScreen {
}
