package app.account;

import app.route.RouteEvent;
import app.routing.Route;

import io.reactivex.rxjava3.core.Observable;

import presenter.BaseController;

import state.ScreenModel;

/**
 * The controller of the account screen: its model is an AccountModel (the toolbar and the chosen
 * phone code), whose actions go to the screen.
 */
public final class AccountPresenter extends BaseController {
    public AccountPresenter(Route route) {
        super(route);
    }

    @Override
    public ScreenModel createPresenter() {
        return new AccountModel(this);
    }

    @Override
    public Observable createStateStream() {
        return ((AccountModel) presenter).actions;
    }

    /** Each event of the screen is logged as it passes to the screen. */
    @Override
    public void initialize(RouteEvent event) {
        logger.debug("Account event {}", event);
    }
}
