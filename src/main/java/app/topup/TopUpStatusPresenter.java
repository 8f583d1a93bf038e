/*
 * Shows the outcome of a top-up. The constructor packs the payment type, amount and string into
 * StatusData, onAttach renders it, and an EXIT event finishes the screen. createView builds the
 * view through ScreenBinder and applies the configured style before returning it.
 */
package app.topup;

import app.receiver.ScreenBinder;
import app.registry.PaymentType2;
import app.signup.BaseOnboardingPresenter;
import app.context.ScreenContext;
import app.handlers.ScreenHandler;
import app.layouts.StatusLayout;
import presenter.BaseController;
import app.routing.Route;
import app.route.RouteEvent;

import model.Money;

import app.view.StatusAction;
import app.view.StatusData;

import app.event.StatusEvent;
import app.event.StatusEventType;

public final class TopUpStatusPresenter extends BaseOnboardingPresenter {
    public final StatusData statusData;

    public TopUpStatusPresenter(ScreenContext resourceHolder, PaymentType2 paymentType, Money money, String str) {
        super(resourceHolder);
        // Dereferences the injected top-up component, so a null component throws
        // NullPointerException at construction.
        getInjector().topUpComponent.getClass();
        this.viewFactory = new ScreenHandler(11);
        this.statusData = new StatusData(paymentType, money, str);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        render(StatusAction.SHOW_STATUS, this.statusData);
    }

    @Override
    public final void onEvent(RouteEvent routeEvent) {
        // Every other StatusEventType is ignored.
        if (((StatusEvent) routeEvent).type == StatusEventType.EXIT) {
            finish();
        }
    }

    @Override
    public final BaseController createView(Route route) {
        BaseController controller = new ScreenBinder(route, 7);
        ((StatusLayout) controller.presenter).content.setStyle(controller.config.style().resolve());
        return controller;
    }
}
