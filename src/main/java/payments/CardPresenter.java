package payments;

import app.callbacks.BasePresenter;
import app.routing.Route;

/** A presenter of a screen that lists payment cards (CallbackAdapter kind 15 binds its rows). */
public abstract class CardPresenter extends BasePresenter {
    public CardPresenter(Route route) {
        super(route);
    }
}
