/*
 * ScreenPresenter with public slots for three state holders, a screen mode, a navigator and a
 * result handler. The constructor only passes the context up, so every slot starts null until
 * another class assigns it.
 */
package app.screens;

import app.core.AppContext;
import app.component.Navigator;
import app.component.ResultHandler;
import app.component.ScreenMode;
import state.StateHolder;

import presenter.ScreenPresenter;

public final class ScreenComponent extends ScreenPresenter {
    public StateHolder stateHolder;
    public StateHolder secondStateHolder;
    public StateHolder thirdStateHolder;
    public ScreenMode screenMode;
    public Navigator navigator;
    public ResultHandler resultHandler;

    public ScreenComponent(AppContext appContext) {
        super(appContext);
    }
}
