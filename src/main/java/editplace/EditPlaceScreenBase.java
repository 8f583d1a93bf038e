package editplace;

import view.PassengerRideScreen;

/** The screen that edits a saved place, as its presenter sees it. PassengerViewExtractor casts it to the activity. */
public interface EditPlaceScreenBase extends PassengerRideScreen {
}
