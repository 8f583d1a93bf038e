/*
 * Consumes wallet setup and coupon top-up results for a CouponActivationPresenter; the kind
 * decides which result type is expected and what presenter state or view action follows. A setup
 * result either stores the created card or reports an error. A top-up result either records
 * validity and the result, or, in the default kind, reports a non-succeeded status to the view.
 * Two kinds ignore the value and only show progress or close the screen.
 */
package app.payment;

import action.WalletViewAction;
import dto.PaymentResultStatus;
import dto.TopUpResult;
import dto.WalletSetupResult;
import app.signup.ScreenController;
import analytics.Analytics;

import io.reactivex.rxjava3.functions.Consumer;

public final class WalletSetupHandler implements Consumer {
    public final int kind;
    public final CouponActivationPresenter presenter;

    public WalletSetupHandler(CouponActivationPresenter couponActivationPresenter, int i) {
        this.kind = i;
        this.presenter = couponActivationPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                WalletSetupResult walletSetupResult = (WalletSetupResult) obj;
                CouponActivationPresenter couponActivationPresenter = this.presenter;
                if (walletSetupResult.success) {
                    // Success only stores the card in walletState and sends no view action.
                    couponActivationPresenter.walletState.card = walletSetupResult.card;
                    return;
                } else {
                    // On failure the error is tracked and reported to the view, and
                    // walletState.card keeps its previous value.
                    Analytics.track("Wallet_SetupError");
                    couponActivationPresenter.notifyAction(WalletViewAction.NOTIFY_ERROR_ON_CREATE_WALLET);
                    return;
                }
            case 1:
                TopUpResult topUpResult = (TopUpResult) obj;
                CouponActivationPresenter couponActivationPresenter2 = this.presenter;
                // couponValid is true only for SUCCEEDED, and every other status leaves it false;
                // the whole result is kept in couponStore either way.
                couponActivationPresenter2.couponValid = topUpResult.status == PaymentResultStatus.SUCCEEDED;
                couponActivationPresenter2.couponStore.value = topUpResult;
                return;
            // Kinds 2 and 3 ignore the emitted value.
            case 2:
                this.presenter.sendAction(WalletViewAction.SHOW_PROGRESS, Boolean.TRUE);
                return;
            case 3:
                this.presenter.close();
                return;
            default:
                TopUpResult topUpResult2 = (TopUpResult) obj;
                ScreenController controller = this.presenter;
                PaymentResultStatus paymentResultStatus = topUpResult2.status;
                PaymentResultStatus paymentResultStatus2 = PaymentResultStatus.SUCCEEDED;
                // This is the default kind, which WalletOrderMapper uses as kind 4: only a
                // non-succeeded status is sent to the view, with the status itself as payload, and
                // success sends nothing here.
                if (paymentResultStatus != paymentResultStatus2) {
                    controller.sendAction(WalletViewAction.SHOW_ERROR_ON_TOP_UP, paymentResultStatus);
                    return;
                }
                return;
        }
    }
}
