package app.receiver;

import app.layouts.StatusLayout;
import app.presentation.ScreenBinding;
import app.route.RouteEvent;
import app.routing.Route;
import app.walletui.TopUpView;

import i18n.LocalizedStrings;

import io.reactivex.rxjava3.core.Observable;

import presenter.BaseController;

import state.ScreenModel;

/**
 * The controller of a wallet screen; the kind picks the screen: 6 the top-up screen (a TopUpView),
 * 7 the top-up status screen (a StatusLayout), 8 the wallet transactions' rows (an orderlist.ViewHolderState, its rows
 * list the secondary target, bound by orderlist.ItemBinder). The screen model is reachable as presenter and view.
 */
public final class ScreenBinder extends BaseController {
    public final int kind;
    /** The screen model createPresenter made (the same object as presenter). No initializer: it is set
     * while BaseController's constructor runs. */
    public ScreenModel view;
    /** The screen texts of the locale in force. */
    public final ScreenBinding.CurrentStrings localization;

    public ScreenBinder(Route route, int kind) {
        // Set before super() because createPresenter, which BaseController's constructor runs, reads it.
        this.kind = kind;
        super(route);
        this.localization = new ScreenBinding.CurrentStrings(route.serviceLocator);
    }

    @Override
    public ScreenModel createPresenter() {
        return switch (kind) {
            case 6 -> new TopUpView(this);
            case 7 -> new StatusLayout(this);
            case 8 -> new orderlist.ViewHolderState(this);
            default -> throw new IllegalArgumentException("No ScreenBinder of kind " + kind);
        };
    }

    @Override
    protected void onPresenterCreated(ScreenModel presenter) {
        this.view = presenter;
    }

    /** The events the screen reports. */
    @Override
    public Observable createStateStream() {
        if (kind == 8) {
            return Observable.never();
        }
        return kind == 6 ? ((TopUpView) presenter).events : ((StatusLayout) presenter).events;
    }

    /** Each event of the screen is logged as it passes to the presenter. */
    @Override
    public void initialize(RouteEvent event) {
        logger.debug("{} event {}", kind == 6 ? "TopUp" : "TopUpStatus", event);
    }

    /** The app's texts in the locale in force. */
    public LocalizedStrings strings() {
        return services.strings();
    }

    /** The screen view this controller shows on now. */
    public Current controller() {
        return () -> viewHolder.view;
    }

    /** Hands out what is current each time it is asked. */
    public interface Current {
        Object current();
    }
}
