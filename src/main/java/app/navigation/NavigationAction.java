package app.navigation;

import java.util.function.Supplier;

import app.inject.PaymentSelectionPresenter;
import app.inject.PaymentSelectionTexts;
import app.wallet.WalletNavigation;

/**
 * The text of a message about a wallet link. Kind 1 (and any other): the wallet of the link's
 * payment type was set up, named as the payment selection screen names it.
 */
public final class NavigationAction implements Supplier {
    public final int kind;
    public final PaymentSelectionPresenter presenter;
    public final WalletNavigation navigation;

    public NavigationAction(int kind, PaymentSelectionPresenter presenter, WalletNavigation navigation) {
        this.kind = kind;
        this.presenter = presenter;
        this.navigation = navigation;
    }

    @Override
    public final Object get() {
        PaymentSelectionTexts texts = this.presenter.strings();
        return texts.walletAddedText(texts.getPaymentName(this.navigation.paymentType.name()));
    }
}
