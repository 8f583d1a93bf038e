package app.dispatch;

import app.cardfields.CardFieldFormat;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Side steps on the add-card form's typed card values, chosen by mode: 3, 1 and 2 clear the error
 * of the number, expiry and CVV field as the user types; 0 shows the typed number's digits in
 * groups of four when the field does not already show them so.
 */
public final class CardFormMapper implements Consumer<Object> {
    public final CardFormController controller;
    public final int mode;

    public CardFormMapper(CardFormController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        CardFormModel model = (CardFormModel) controller.presenter;
        switch (mode) {
            case 0: {
                String formatted = CardFieldFormat.formatNumber((String) ((java.util.Optional) value).get());
                if (!formatted.equals(model.cardNumber.getValue())) {
                    model.cardNumber.setValue(formatted);
                }
                return;
            }
            case 1:
                model.cardExpiry.showError(null);
                return;
            case 2:
                model.cardCvv.showError(null);
                return;
            case 3:
                model.cardNumber.showError(null);
                return;
            default:
                throw new IllegalStateException("Unknown CardFormMapper mode " + mode);
        }
    }
}
