package navigation;

import app.payment.CardListPresenter;

import factory.Dependencies;

import java.util.function.Supplier;

import model.PaymentSetupConfig;

import transition.TransitionType;

/**
 * Builds the payment setup screen the side menu opens while the passenger has no payment method:
 * the card list with no cards to offer and nothing to pick, which may be left without adding one
 * when the setup config says it is skippable. ScreenResultAction kind 15 shows it.
 */
public final class OpenPaymentSetupAction implements Supplier {
    public final Dependencies owner;
    public final PaymentSetupConfig config;

    public OpenPaymentSetupAction(Dependencies owner, PaymentSetupConfig config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final Object get() {
        CardListPresenter screen = new CardListPresenter(owner.services, null, false);
        screen.skippable = config.skippable;
        screen.transition = TransitionType.RIGHT_TO_LEFT;
        return screen;
    }
}
