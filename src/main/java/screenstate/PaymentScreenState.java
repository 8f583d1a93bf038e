package screenstate;

import payment.SavedCard;

import results.ScreenResult;

/** The card payment screen's result: the card the passenger picked. */
public final class PaymentScreenState extends ScreenResult {
    public PaymentScreenState(SavedCard selected) {
        super(selected);
    }
}
