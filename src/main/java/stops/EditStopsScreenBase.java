package stops;

import view.PassengerRideScreen;

/** The screen that edits a trip's pickup and drop-off, as its presenter sees it. PassengerViewExtractor casts it to the activity. */
public interface EditStopsScreenBase extends PassengerRideScreen {
}
