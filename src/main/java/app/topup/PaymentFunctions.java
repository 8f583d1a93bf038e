package app.topup;

import java.util.Optional;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import app.fawry.FawryAccountInfo;
import app.pix.PixAccountInfo;
import payment.PaymentState;
import registry.PaymentDetails;

/**
 * Steps of the wallet top-up, by kind: 17 turns the wallet's looked-up paying card (an Optional)
 * into a Maybe, empty without one; 18 and 19 take the account of a Pix or Fawry payment; 20 builds
 * the payment state of a status update (registry.PaymentDetails).
 */
public final class PaymentFunctions implements Function {
    public final int kind;

    public PaymentFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 17:
                return Maybe.fromOptional((Optional) value);
            case 18:
                return ((PixAccountInfo) value).account;
            case 19:
                return ((FawryAccountInfo) value).account;
            default:
                return new PaymentState((PaymentDetails) value);
        }
    }
}
