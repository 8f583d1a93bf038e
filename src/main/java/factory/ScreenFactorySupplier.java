/*
 * Creates one of many screens that need only the owner's router, selected by a fixed index. Some
 * branches also attach a callback object built from a numeric code, and some set a transition.
 * Each get call constructs a new screen. The default branch, taken for any index outside 0 to 19,
 * builds a top-up details presenter and fills it from the diagnostics info provider, which it
 * reaches through the presenter's own component chain.
 */
package factory;

import app.callbacks.ScreenCallback;
import app.diagnostics.DiagnosticsInfo;
import app.payment.flow.FlowStepHandler;
import app.ui.toolbar.ToolbarConfig;
import app.util.helpers.Utils;
import java.util.function.Supplier;
import transition.TransitionType;

public final class ScreenFactorySupplier implements Supplier {
    public final int index;
    public final Dependencies owner;

    public ScreenFactorySupplier(Dependencies owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    public final Object get() {
        app.signup.ScreenController screen;
        // Several indexes repeat the same construction: 6 and 11, 15 and 17, and 16 and 18.
        switch(this.index) {
            case 0:
                screen = new app.payment.PaymentOptionsPresenter(this.owner.router, 2);
                screen.callback = new ScreenCallback(11);
                return screen;
            case 1:
                // The address screen is created with a null builder here, and no transition is
                // set.
                return new app.payment.AddressPresenter(this.owner.router, null);
            case 2:
                screen = new app.payment.ItemsPresenter(this.owner.router, 0);
                screen.callback = new ScreenCallback(8);
                return screen;
            case 3:
                return new app.payment.TripsPresenter(this.owner.router);
            case 4:
                return new app.payment.ItemsPresenter(this.owner.router, 1);
            case 5:
                screen = new app.signup.SignupScreen(this.owner.router);
                // Signup takes a flow step handler as its callback, whereas most callback branches
                // use a screen callback.
                screen.callback = new FlowStepHandler(24);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 6:
                screen = new app.payment.OnboardingPresenter(this.owner.router, 1);
                screen.transition = TransitionType.RIGHT_TO_LEFT;
                return screen;
            case 7:
                return new app.account.AccountScreen(this.owner.router);
            case 8:
                screen = new app.payment.AccountPresenter(this.owner.router);
                screen.callback = new ScreenCallback(20);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 9:
                screen = new app.payment.PaymentOptionsPresenter(this.owner.router, 0);
                screen.callback = new ScreenCallback(5);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 10:
                // The wallet screens differ only in their boolean and transition. Index 10 passes
                // true with left to right, while 16 and 18 pass false with bottom.
                screen = new app.payment.WalletPresenter2(this.owner.router, true, null, null);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 11:
                screen = new app.payment.OnboardingPresenter(this.owner.router, 1);
                screen.transition = TransitionType.RIGHT_TO_LEFT;
                return screen;
            case 12:
                screen = new app.payment.OnboardingPresenter(this.owner.router, 0);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 13:
                // The two session controllers differ in their integer argument and callback code,
                // and only index 13 also sets a transition.
                screen = new app.payment.SessionController(this.owner.router, 0);
                screen.callback = new ScreenCallback(9);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 14:
                screen = new app.payment.SessionController(this.owner.router, 1);
                screen.callback = new ScreenCallback(18);
                return screen;
            case 15:
                return new app.payment.TripConfig(this.owner.router);
            case 16:
                screen = new app.payment.WalletPresenter2(this.owner.router, false, null, null);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 17:
                return new app.payment.TripConfig(this.owner.router);
            case 18:
                screen = new app.payment.WalletPresenter2(this.owner.router, false, null, null);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 19:
                screen = new app.topup.TopUpStartScreen(this.owner.router);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            default:
                app.topup.TopUpDetailsPresenter presenter = new app.topup.TopUpDetailsPresenter(this.owner.router);
                // The presenter has to exist first, because its component chain supplies the
                // diagnostics info. The provider's result is cast, then handed to
                // requireNonNullReturn before the presenter uses it.
                DiagnosticsInfo params = (DiagnosticsInfo) presenter.getComponent().sessionComponent.appComponent.diagnosticsInfoProvider.get();
                Utils.requireNonNullReturn(params);
                presenter.topUpParams = params;
                presenter.callback = new ToolbarConfig(2);
                // The selected card comes from the diagnostics info. updateContinueButton runs
                // only after topUpParams and selectedCard are both set, so it sees their final
                // values.
                presenter.selectedCard = params.getCard();
                presenter.updateContinueButton();
                return presenter;
        }
    }
}
