/*
 * A single Function whose constant kind picks one of 30 behaviours. Most kinds call getValue on a
 * field of IdentityCodeActivity (0–4), PaymentWithCodeActivity (7–13) or UserInfoActivity (14–25,
 * 27 and default). Kinds 5 and 6 wrap a String into an ErrorEvent, and kind 26 returns its input
 * cast to RegistrationView. The argument must match the class that kind expects, or the cast
 * throws ClassCastException.
 */
package app.screens;

import app.event.ErrorEvent;
import app.event.MergeEvent;
import app.registration.RegistrationView;
import app.userinfo.UserInfoState;

import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;


import java.util.function.Function;

public final class AccessorFunction implements Function {

    /**
     * Fixed at construction and never checked for range; any value outside 0–28 takes the default
     * branch.
     */
    public final int kind;

    public AccessorFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Function andThen(Function function) {
        // Delegates to the interface default, so chaining behaves like any Function.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((IdentityCodeActivity) obj).confirmButton.getValue();
            case 1:
                return ((IdentityCodeActivity) obj).titleView.getValue();
            case 2:
                return ((IdentityCodeActivity) obj).codeInput.getValue();
            case 3:
                return ((IdentityCodeActivity) obj).progressView.getValue();
            case 4:
                return ((IdentityCodeActivity) obj).messageView.getValue();
            case 5:
                // Kinds 5 and 6 differ only in the MergeEvent tag. The input must be a String,
                // which becomes the event's second argument.
                return new ErrorEvent(MergeEvent.INPUT_CURRENT_PASSWORD, (String) obj);
            case 6:
                return new ErrorEvent(MergeEvent.INPUT_MERGE_PASSWORD, (String) obj);
            case 7:
                return ((PaymentWithCodeActivity) obj).titleView.getValue();
            case 8:
                return ((PaymentWithCodeActivity) obj).messageView.getValue();
            case 9:
                return ((PaymentWithCodeActivity) obj).confirmButton.getValue();
            case 10:
                return ((PaymentWithCodeActivity) obj).codeView.getValue();
            case 11:
                return ((PaymentWithCodeActivity) obj).amountView.getValue();
            case 12:
                return ((PaymentWithCodeActivity) obj).timerView.getValue();
            case 13:
                return ((PaymentWithCodeActivity) obj).cancelButton.getValue();
            case 14:
                return ((UserInfoActivity) obj).cityField.getValue();
            case 15:
                // Kinds 15–17 read the first, second and third parts of the UserInfoState held by
                // nameInput. Kinds 20–22 read the same three parts from surnameInput.
                return ((UserInfoState) ((UserInfoActivity) obj).nameInput.getValue()).first;
            case 16:
                return ((UserInfoState) ((UserInfoActivity) obj).nameInput.getValue()).second;
            case 17:
                return ((UserInfoState) ((UserInfoActivity) obj).nameInput.getValue()).third;
            case 18:
                return ((UserInfoActivity) obj).emailField.getValue();
            case 19:
                return ((UserInfoActivity) obj).phoneField.getValue();
            case 20:
                return ((UserInfoState) ((UserInfoActivity) obj).surnameInput.getValue()).first;
            case 21:
                return ((UserInfoState) ((UserInfoActivity) obj).surnameInput.getValue()).second;
            case 22:
                return ((UserInfoState) ((UserInfoActivity) obj).surnameInput.getValue()).third;
            case 23:
                return ((UserInfoActivity) obj).selectorView.getValue();
            case 24:
                return ((UserInfoActivity) obj).deleteButton.getValue();
            case 25:
                return ((UserInfoActivity) obj).logoutButton.getValue();
            case 26:
                // Only a cast: the same object is returned, or a ClassCastException is thrown if
                // it is not a RegistrationView.
                return (RegistrationView) obj;
            case 27:
                return ((UserInfoActivity) obj).titleView.getValue();
            case 28:
                return ((UserInfoActivity) obj).avatarView.getValue();
            // Reached by kind 29 and by any other out-of-range kind.
            default:
                return ((UserInfoActivity) obj).saveButton.getValue();
        }
    }

    @Override
    public final Function compose(Function function) {
        // Delegates to the interface default, like andThen.
        return Function.super.compose(function);
    }
}
