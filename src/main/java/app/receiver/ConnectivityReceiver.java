/*
 * A ScreenPresenter built from an AppContext, with two state-holder fields the constructor leaves
 * unset.
 */
package app.receiver;

import state.PassengerScreenStateHolder;
import state.StateHolder;
import app.core.AppContext;

import presenter.ScreenPresenter;

public final class ConnectivityReceiver extends ScreenPresenter {
    public PassengerScreenStateHolder preferences;
    public StateHolder stateListener;

    public ConnectivityReceiver(AppContext appContext) {
        super(appContext);
    }
}
