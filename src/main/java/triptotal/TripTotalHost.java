package triptotal;

import presenter.ScreenView;

/** The screen with a finished trip's total. */
public interface TripTotalHost extends ScreenView {
}
