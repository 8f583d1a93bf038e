package labels;

import app.callbacks.BasePresenter;
import app.routing.Route;

/** A presenter of a screen that lists options by type (CallbackAdapter kind 19 binds its rows). */
public abstract class LabelPresenter extends BasePresenter {
    public LabelPresenter(Route route) {
        super(route);
    }
}
