package app.callbacks;

import app.routing.Route;

import locator.ServiceLocator;

import presenter.BaseController;

import state.ScreenModel;

/**
 * A controller as the screens' presenters extend it: BaseController with the screen model also
 * reachable under the names those presenters read it by. Subclasses implement createStateStream
 * (the screen's events), createPresenter (its screen model) and initialize (one event).
 */
public abstract class BasePresenter extends BaseController {
    // No initializers: these are set while BaseController's constructor runs, before
    // createStateStream reads them, and an initializer would reset them afterwards.
    /** The screen model createPresenter made; the same object as presenter, model and view. */
    public ScreenModel screenState;
    public ScreenModel model;
    public ScreenModel view;
    /** The route's service locator (strings and texts), under the name presenters read it by. */
    public ServiceLocator resources;

    public BasePresenter(Route route) {
        super(route);
    }

    @Override
    protected void onPresenterCreated(ScreenModel presenter) {
        this.screenState = presenter;
        this.model = presenter;
        this.view = presenter;
        this.resources = this.services;
    }
}
