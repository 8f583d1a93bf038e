package logout;

import app.core.AppContext;

import java.util.function.Function;

import presenter.BaseScreenModel;

import state.PassengerScreenController;
import state.StateHolder;

import widgets.StateProperty;

/** The logout screen's model: its header, its options and the two ways to log out. */
public final class LogoutModel extends BaseScreenModel {
    public final PassengerScreenController logoutButton;
    public final PassengerScreenController logoutItem;
    public StateHolder headerHolder;
    public StateProperty optionsList;

    public LogoutModel(AppContext context) {
        super(context);
        this.logoutButton = new PassengerScreenController(this, Function.identity());
        this.logoutItem = new PassengerScreenController(this, Function.identity());
    }
}
