/*
 * A ScreenPresenter that carries a ReceiverFilter and a StateHolder in public fields the
 * constructor leaves unset.
 */
package app.receiver2;

import app.core.AppContext;
import app.core.ReceiverFilter;
import state.StateHolder;

import presenter.ScreenPresenter;

public final class AppReceiver extends ScreenPresenter {

    public ReceiverFilter receiverFilter;
    public StateHolder receiverContext;

    public AppReceiver(AppContext context) {
        super(context);
    }

}
