/*
 * Marker interface adding no members to PassengerRideScreen.
 */
package app.sync;

import view.PassengerRideScreen;

public interface SyncListener extends PassengerRideScreen {

}
