package ratetrip;

import presenter.ScreenView;

/** The screen that rates a finished trip. */
public interface RateTripScreen extends ScreenView {
}
