package tripinfo;

import presenter.ScreenView;

/** The screen with the details of a trip. */
public interface TripInfoHost extends ScreenView {
}
