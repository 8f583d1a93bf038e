/*
 * Marker type that ties passenger screen items to the ScreenView contract.
 */
package app.passenger.mapping;

import presenter.ScreenView;

public interface PassengerScreenItem extends ScreenView {}
