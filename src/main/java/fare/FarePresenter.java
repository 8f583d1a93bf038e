package fare;

import app.callbacks.BasePresenter;
import app.routing.Route;

import strings.AppStrings;

/** A presenter of a screen that lists amounts and payable items (CallbackAdapter kind 11 and the status rows). */
public abstract class FarePresenter extends BasePresenter {
    public FarePresenter(Route route) {
        super(route);
    }

    /** The texts of the screen's rows. */
    public AppStrings texts() {
        return formatters.strings();
    }
}
