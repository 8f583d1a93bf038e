/*
 * Serves as both an RxJava Function and a Predicate whose behaviour is picked by the int given at
 * construction, so one class backs many stream steps. test negates a Boolean. apply does one of
 * four things: turns a Boolean into a fixed ConfirmEvent, reads one field of a presenter or view
 * and wraps it in Optional or Maybe, returns a field as is, or returns TRUE. The mode must match
 * the type the call site emits, or a cast fails.
 */
package app.registration;

import app.event.ConfirmEvent;
import app.event.ProfileEditEvent;
import app.payment.AddressPresenter;
import app.payment.BonusPresenter;
import app.payment.CancelOrderPresenter;
import app.payment.CouponActivationPresenter;
import app.payment.PaymentPresenter;
import app.payment.PreorderPresenter;
import app.payment.WaypointPresenter;
import app.payment.methods.CreditCardPresenter;
import app.signup.ScreenController;
import app.stops.StopsPresenter;
import app.topup.TopUpPresenter;
import app.topup.TopUpView;
import payment.SavedCard;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

public final class OptionalMapper implements Function, Predicate {
    public final int switching_field;

    public OptionalMapper(int i) {
        this.switching_field = i;
    }

    @Override
    public boolean test(Object obj) {
        // All three branches return the negation, so the mode never changes the result: false
        // gives true and true gives false, and a null Boolean throws on unboxing.
        int i = this.switching_field;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 1:
                return !bool;
            case 3:
                return !bool;
            default:
                return !bool;
        }
    }

    @Override
    public Object apply(Object obj) {
        Object obj2;
        switch (this.switching_field) {
            case 0:
                // Modes 0, 2, 4 and 6 only check that the input is a Boolean; the ConfirmEvent is
                // the same whatever its value, always with a null payload.
                obj2 = (Boolean) obj;
                return new ConfirmEvent(ProfileEditEvent.PHONE_INPUT_COMPLETED, null);
            case 2:
                obj2 = (Boolean) obj;
                return new ConfirmEvent(ProfileEditEvent.EMAIL_INPUT_COMPLETED, null);
            case 4:
                obj2 = (Boolean) obj;
                return new ConfirmEvent(ProfileEditEvent.EMERGENCY_PHONE_INPUT_COMPLETED, null);
            case 6:
                obj2 = (Boolean) obj;
                return new ConfirmEvent(ProfileEditEvent.NAME_INPUT_COMPLETED, null);
            case 7:
                // Optional.ofNullable turns a null field into Optional.empty, so absence reaches
                // the stream as a value instead of a null.
                return Optional.ofNullable(((TopUpPresenter) obj).canContinue);
            case 8:
                return Optional.ofNullable(((CouponActivationPresenter) obj).couponValid);
            case 9:
                return Optional.ofNullable(((TopUpView) obj).selectedCard);
            case 10:
                return Optional.ofNullable(((PaymentPresenter) obj).selectedMethod);
            case 11:
                return Optional.ofNullable(((PreorderPresenter) obj).preorderTime);
            case 12:
                // Cases 12, 19 and 22 wrap the field with Maybe.q instead of an Optional: empty when
                // the screen was left without a value (the bonus screen's exit clears its bonus).
                return Maybe.fromOptional(Optional.ofNullable(((AddressPresenter) obj).selectedAddress));
            case 13:
                return Optional.ofNullable(((TopUpView) obj).selectedCard);
            case 14:
                return Optional.ofNullable(((PaymentPresenter) obj).selectedMethod);
            case 15:
                return Optional.ofNullable(((app.card.CardPresenter) obj).selectedCard);
            case 16:
                // Cast through ScreenController to TopUpPresenter, so the input must be a
                // TopUpPresenter.
                return Optional.ofNullable(((TopUpPresenter) ((ScreenController) obj)).amount);
            case 17:
                return Optional.ofNullable(((CouponActivationPresenter) obj).couponStore.value);
            case 18:
                return Optional.ofNullable(((app.profile.ProfilePresenter) obj).profile);
            case 19:
                return Maybe.fromOptional(Optional.ofNullable(((WaypointPresenter) obj).waypoint));
            case 20:
                return Optional.ofNullable(((app.expiry.ExpiryPresenter) obj).expiry);
            case 21:
                return Optional.ofNullable(((TopUpView) obj).selectedCard);
            case 22:
                return Maybe.fromOptional(Optional.ofNullable(((BonusPresenter) obj).currentBonus));
            case 23:
                // Modes 23 and 28 return the field itself without any wrapping.
                return ((StopsPresenter) obj).stopList;
            case 24:
                return Optional.ofNullable(((CreditCardPresenter) obj).selectedPayment);
            case 25:
                return Optional.ofNullable(((PaymentPresenter) obj).selectedMethod);
            case 26:
                return Optional.ofNullable(((PaymentPresenter) obj).selectedMethod);
            case 27:
                // Any SavedCard maps to TRUE; a non-SavedCard input throws.
                obj2 = (SavedCard) obj;
                return Boolean.TRUE;
            case 28:
                return ((CancelOrderPresenter) obj).trip;
            // Every unlisted mode, including 1, 3, 5, negatives and numbers above 28, reads
            // PaymentPresenter.selectedMethod, as modes 10, 14, 25 and 26 do.
            default:
                return Optional.ofNullable(((PaymentPresenter) obj).selectedMethod);
        }
    }
}
