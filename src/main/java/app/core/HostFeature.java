package app.core;

import plugins.PassengerRideScreen;

/**
 * Marker type that adds no members to PassengerRideScreen.
 */
public interface HostFeature extends PassengerRideScreen {
}
