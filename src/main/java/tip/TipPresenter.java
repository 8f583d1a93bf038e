package tip;

import app.callbacks.BasePresenter;
import app.routing.Route;

/** A presenter of a screen that lists tips (CallbackAdapter kind 5 binds its rows). */
public abstract class TipPresenter extends BasePresenter {
    public TipPresenter(Route route) {
        super(route);
    }
}
