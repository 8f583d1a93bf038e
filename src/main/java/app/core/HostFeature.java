/*
 * Marker interface that adds no members to PassengerRideScreen.
 */
package app.core;

import view.PassengerRideScreen;

public interface HostFeature extends PassengerRideScreen {
}
