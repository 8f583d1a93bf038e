/*
 * Declares no members beyond PassengerRideScreen; ScreenAccessor kinds 0 to 4 cast it to
 * CustomerBonusForDriverActivity.
 */
package app.presentation.bindings;

import view.PassengerRideScreen;

public interface SelectableView extends PassengerRideScreen {
}
