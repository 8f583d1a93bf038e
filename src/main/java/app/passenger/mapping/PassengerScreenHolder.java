/*
 * Screen presenter built from an AppContext. It exposes a controller, an edit field and a state
 * holder as public fields, which stay null until assigned elsewhere.
 */
package app.passenger.mapping;

import app.core.AppContext;
import app.model.EditField;
import state.PassengerScreenController;
import state.PassengerScreenStateHolder;

import presenter.ScreenPresenter;

public final class PassengerScreenHolder extends ScreenPresenter {
  public PassengerScreenController controller;
  public EditField editField;
  public PassengerScreenStateHolder stateHolder;

  public PassengerScreenHolder(AppContext appContext) {
    super(appContext);
  }
}
