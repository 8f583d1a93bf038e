package app.routes;

import app.core.AppContext;
import app.payment.flow.ThreeDsView;

import presenter.BaseScreenModel;

/**
 * The model of the image screen (app.cards.RouteController of kind 4): its toolbar, with the
 * title, the close icon and the taps on that icon.
 */
public final class RoutePresenter extends BaseScreenModel {
    public final ThreeDsView.Toolbar store;

    public RoutePresenter(AppContext context) {
        super(context);
        this.store = new ThreeDsView.Toolbar(this);
    }
}
