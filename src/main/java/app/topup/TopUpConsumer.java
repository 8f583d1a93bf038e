/*
 * Routes each value emitted by a TopUpPresenter subscription back into that presenter, and caseId
 * picks the branch in accept. Some branches start a payment flow again, some store a limit or the
 * selected card on the presenter, and others render a value to the view. The presenter creates one
 * instance for each subscription, with a caseId that matches what that stream emits, so a
 * mismatched caseId fails with ClassCastException at the first cast. The branches read and write
 * the presenter's public fields directly, so minimumAmount holds whichever of the several branches
 * that set it ran last.
 */
package app.topup;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import ui.PaymentLayoutBinder;
import app.fawry.FawryAccountInfo;
import app.fenvibex.FenvibexAccountInfo;
import location.LocationItem;
import app.pix.PixAccountInfo;
import app.registry.PaymentDetails;
import app.registry.TopUpResult;
import app.view.FlocashAccountView;
import app.view.ViewAction;
import model.Money;
import payment.AppSettings;
import payment.SavedCard;

// Result handlers of the TopUpPresenter subscriptions, picked by caseId.
public final class TopUpConsumer implements Consumer {
    /**
     * Values 0 to 17 have their own case. Any other value goes to default, including 18, which the
     * presenter uses for BY_PIX.
     */
    public final int caseId;
    /**
     * The shared presenter whose fields the branches read and change. It is dereferenced without a
     * null check, so it must be non-null.
     */
    public final TopUpPresenter presenter;

    public TopUpConsumer(TopUpPresenter topUpPresenter, int caseId) {
        this.caseId = caseId;
        this.presenter = topUpPresenter;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenter topUpPresenter = this.presenter;
        switch (this.caseId) {
            // Cases 0 and 1 ignore the emitted value. They fire after a filtered result from the
            // selection screen and run payWithMobileWallet again, so the limit and the account are
            // fetched anew.
            case 0:
                topUpPresenter.payWithMobileWallet(PaymentDetails.BY_MTN);
                return;
            case 1:
                topUpPresenter.payWithMobileWallet(PaymentDetails.BY_MPESA);
                return;
            case 2:
                Money money = (Money) obj;
                topUpPresenter.render(ViewAction.SHOW_BALANCE, money);
                return;
            case 3:
                Optional optional = (Optional) obj;
                // An empty Optional sets maximumAmount to null, and onEvent then skips the
                // upper-bound check.
                topUpPresenter.maximumAmount = (Money) optional.orElse(null);
                return;
            case 4:
                // This runs on every emission of observeCards. The emitted value is ignored, and
                // the card is picked again from the BY_CARD cards in the top-up currency.
                LocationItem locationItem = topUpPresenter.topUpParams;
                topUpPresenter.selectedCard = topUpPresenter.cardRepo.findSelected(locationItem.methods.cardsFor(PaymentDetails.BY_CARD, locationItem.currency));
                SavedCard savedCard = topUpPresenter.selectedCard;
                // With no selected card the minimum becomes null, so the minimum check in onEvent
                // is skipped. Otherwise the minimum comes from the primary result stored on the
                // card.
                topUpPresenter.minimumAmount = savedCard != null ? PaymentLayoutBinder.minimumOf((TopUpResult) ((AppSettings) savedCard.value).primary) : null;
                topUpPresenter.render(ViewAction.SHOW_CARD, topUpPresenter.selectedCard);
                topUpPresenter.updateContinueButton();
                // The fee depends on the card, so it is resolved again here, using the current
                // amount (possibly still null). Its Optional result lands in case 6.
                topUpPresenter.subscriptions.addAll(topUpPresenter.fetchRepo.resolveWallet(locationItem, topUpPresenter.amount, topUpPresenter.selectedCard).subscribe(new TopUpConsumer(topUpPresenter, 6)));
                return;
            case 5:
                // Cases 5, 7, 8, 9, 10, 12 and 14 each set minimumAmount from the TopUpResult of
                // one payment type's stream. An empty Maybe upstream never reaches them, so the
                // previous minimum stays.
                TopUpResult applePayResult = (TopUpResult) obj;
                topUpPresenter.minimumAmount = PaymentLayoutBinder.minimumOf(applePayResult);
                return;
            case 6:
                Optional feeOptional = (Optional) obj;
                // An empty fee Optional is rendered as null.
                topUpPresenter.render(ViewAction.SHOW_FEE, feeOptional.orElse(null));
                return;
            case 7:
                TopUpResult goPayResult = (TopUpResult) obj;
                topUpPresenter.minimumAmount = PaymentLayoutBinder.minimumOf(goPayResult);
                return;
            case 8:
                TopUpResult danaResult = (TopUpResult) obj;
                topUpPresenter.minimumAmount = PaymentLayoutBinder.minimumOf(danaResult);
                return;
            case 9:
                TopUpResult zainCashResult = (TopUpResult) obj;
                topUpPresenter.minimumAmount = PaymentLayoutBinder.minimumOf(zainCashResult);
                return;
            case 10:
                TopUpResult pixResult = (TopUpResult) obj;
                topUpPresenter.minimumAmount = PaymentLayoutBinder.minimumOf(pixResult);
                return;
            case 11:
                PixAccountInfo pixAccountInfo = (PixAccountInfo) obj;
                topUpPresenter.render(ViewAction.SHOW_PIX_ACCOUNT, pixAccountInfo.account);
                return;
            case 12:
                TopUpResult fawryResult = (TopUpResult) obj;
                topUpPresenter.minimumAmount = PaymentLayoutBinder.minimumOf(fawryResult);
                return;
            case 13:
                FawryAccountInfo fawryAccountInfo = (FawryAccountInfo) obj;
                topUpPresenter.render(ViewAction.SHOW_FAWRY_ACCOUNT, fawryAccountInfo.account);
                return;
            case 14:
                TopUpResult mobileWalletResult = (TopUpResult) obj;
                topUpPresenter.minimumAmount = PaymentLayoutBinder.minimumOf(mobileWalletResult);
                return;
            case 15:
                Optional continueOptional = (Optional) obj;
                // An empty Optional stores null, and the check below treats null like true. Only
                // an explicit FALSE keeps the screen open: Optional.of(false) stays, while
                // Optional.empty() and Optional.of(true) both finish.
                topUpPresenter.canContinue = (Boolean) continueOptional.orElse(null);
                Boolean canContinue = topUpPresenter.canContinue;
                if (canContinue == null || canContinue.booleanValue()) {
                    topUpPresenter.finish();
                    return;
                }
                return;
            case 16:
                FenvibexAccountInfo fenvibexAccountInfo = (FenvibexAccountInfo) obj;
                // details is cast to AppSettings; a FenvibexAccountInfo with other details throws
                // ClassCastException.
                topUpPresenter.render(ViewAction.SHOW_FENVIBEX_ACCOUNT, new FlocashAccountView(((AppSettings) fenvibexAccountInfo.details).title, fenvibexAccountInfo.account));
                return;
            // Case 17 and default ignore the value. Like cases 0 and 1, they refresh the limit and
            // the account for their payment type after a filtered selection result.
            case 17:
                topUpPresenter.payWithFawry();
                return;
            default:
                topUpPresenter.payWithPix();
                return;
        }
    }
}
