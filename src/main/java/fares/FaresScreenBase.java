package fares;

import view.PassengerRideScreen;

/** The fares screen (the price options of a trip), as its presenter sees it. PassengerViewExtractor casts it to the activity. */
public interface FaresScreenBase extends PassengerRideScreen {
}
