package waypoints;

import view.PassengerRideScreen;

/** The screen that edits a trip's waypoints, as its presenter sees it. PassengerViewExtractor casts it to the activity. */
public interface EditWaypointsScreenBase extends PassengerRideScreen {
}
