package app.sync;

import app.screen.PassengerRideScreen;

/**
 * Marker interface; it adds nothing beyond PassengerRideScreen itself.
 */
public interface SyncListener extends PassengerRideScreen {

}
