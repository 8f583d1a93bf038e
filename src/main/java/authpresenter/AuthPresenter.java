package authpresenter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.flow.SwitchSupplier;
import app.model.CodeRequestStatus;
import app.model.ProfileResult;
import app.places.PhoneCode;
import app.places.RegionHolder;
import app.presentation3.ControllerLauncher;
import app.protocol.AuthResult;
import app.protocol.ResultCode;
import app.screens.AccessorFunction;
import app.signup.PhoneVerificationStep;
import app.signup.ScreenController;
import app.startup.PhoneSignupPresenter;
import app.text.TextResource;
import app.views.ViewEvent;
import authview.AuthView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;

import controls.LabelControl;
import db.FenvibexSheet;
import db.Form;
import db.Loader;
import db.PaymentCard;
import db.RegionPicker;

import io.reactivex.rxjava3.core.Maybe;

import model.VerificationChannel;
import presenter.MappingFunction;
import transition.TransitionType;

/**
 * Drives sign-up by phone (PhoneVerificationStep index 1): the sign-in screen's form asks the server
 * for a code by SMS for its dialing code and number, then the code screen (IdentityCodeActivity, opened
 * by the router for a child screen) checks the code: the session then signs in with the
 * installation the server gives; progress and a refused code show on the screens.
 */
public final class AuthPresenter extends PhoneSignupPresenter {
    public final AuthView view;
    public final PhoneVerificationStep step = new PhoneVerificationStep(this, null, 1);
    /** The region the number is dialled in (its dialing code shows on the form). */
    public PhoneCode phoneCode;
    /** The code screen's step (a child screen of this one) once a code was sent, or null. */
    public ScreenController<Object> codeStep;
    /** The code screen while it is shown, or null. */
    public IdentityCodeActivity codeScreen;
    /** The number the last code was sent to, which the code screen names. */
    public String codePhone;

    public AuthPresenter(AuthView view) {
        super(null);
        this.view = view;
        phoneCode = (PhoneCode) new RegionHolder((Activity) view).getDefaultRegion().getValue();
        disposables.add(commandStream.subscribe(command -> showCommand((Enum) command[0], command[1])));
    }

    /**
     * The form is shown: its dialing code and its country line, named for the one region, which opens the country-code picker;
     * its button asks for a code.
     */
    @Override
    public void onAttach() {
        ((LabelControl) new MappingFunction(17).apply(view)).view.setText(phoneCode.getDialingCode());
        ((RegionPicker) new MappingFunction(20).apply(view)).regionCode = phoneCode.getRegionCode();
        ((RegionPicker) new MappingFunction(20).apply(view)).view.setOnClickListener(line -> pickRegion());
        ((PaymentCard) new MappingFunction(15).apply(view)).view.setOnClickListener(button -> requestCode());
    }

    /** Opens the country-code picker (RegionPickerActivity) at the form's region; the code picked is dialled from then on. */
    public void pickRegion() {
        // the screens of this one are one at a time: a code screen left earlier ends first
        if (codeStep != null) codeStep.finish();
        subscriptions.add(new ControllerLauncher(requests, screenContext, host.activityRouter)
                .openScreen(this, phoneCode.getRegionCode(), null).subscribe(picked -> {
                    phoneCode = (PhoneCode) picked;
                    ((RegionPicker) new MappingFunction(20).apply(view)).regionCode = phoneCode.getRegionCode();
                    ((LabelControl) new MappingFunction(17).apply(view)).view.setText(phoneCode.getDialingCode());
                }));
    }

    /** The device offered this phone number (the passenger picked it from the hint). */
    public void onPhoneNumberHint(String phoneNumber) {
        ((TextView) ((Form) new MappingFunction(21).apply(view)).view).setText(phoneNumber);
    }

    /** Asks the server to send a code by SMS to the number on the form; a number that can't be one is refused here. */
    public void requestCode() {
        String number = ((TextView) ((Form) new MappingFunction(21).apply(view)).view).getText().toString();
        String phone = number.startsWith("+") ? number : phoneCode.getDialingCode() + number;
        FenvibexSheet message = (FenvibexSheet) new MappingFunction(22).apply(view);
        if (!PhoneNumberUtil.getInstance().isPossibleNumber(phone, phoneCode.getRegionCode())) {
            message.setText(((Activity) view).getString(R.string.phone_number_invalid));
            return;
        }
        message.setText("");
        step.setProgressVisible(true);
        subscriptions.add(getServices().sendCode(phone, VerificationChannel.SERVER_SMS, null).observeOn(uiScheduler)
                .doFinally(() -> step.setProgressVisible(false))
                .subscribe(result -> {
                    if (((ProfileResult) result).status == CodeRequestStatus.SMS_SENT) {
                        // the code screen's activity finds this presenter as its screen's callback; a code
                        // asked for another number ends the screen of the one before
                        if (codeStep != null) codeStep.finish();
                        codePhone = phone;
                        ScreenController<Object> child = codeStep = new ScreenController<Object>(screenContext) { };
                        child.callback = this;
                        requests.getOrCreate(this, () -> child, screenId -> host.activityRouter.open(
                                IdentityCodeActivity.class, (Integer) screenId, TransitionType.RIGHT_TO_LEFT)).subscribe();
                    }
                }, error -> eventTracker.error("Error on request of verification code.", error)));
    }

    /** The code screen is shown: its title, the number the code went to, and its button that checks the code entered. */
    public void attachCodeScreen(IdentityCodeActivity screen) {
        codeScreen = screen;
        ((TextView) new AccessorFunction(1).apply(screen)).setText(R.string.code_title);
        ((TextView) new AccessorFunction(4).apply(screen)).setText(screen.getString(R.string.code_sent_to, codePhone));
        ((View) new AccessorFunction(0).apply(screen)).setOnClickListener(button ->
                checkCode(((TextView) new AccessorFunction(2).apply(screen)).getText().toString()));
    }

    /** Checks the code the passenger entered; a refused code shows its error. */
    public void checkCode(String code) {
        step.setProgressVisible(true);
        subscriptions.add(Maybe.defer(new SwitchSupplier(3, host.growthSession, code)).observeOn(uiScheduler)
                .doFinally(() -> step.setProgressVisible(false))
                .subscribe(result -> {
                    ResultCode answer = ((AuthResult) result).code;
                    if (answer != ResultCode.OK) {
                        // a result travels as its position + 1
                        step.onVerificationResult(answer.ordinal() + 1);
                    }
                }, error -> eventTracker.error("Code check failed.", error)));
    }

    /** Shows a command on the screens: progress on the form's loader and the code screen's, a refused code on the code screen. */
    private void showCommand(Enum command, Object value) {
        if (command == ViewEvent.SHOW_PROGRESS) {
            int visibility = Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE;
            ((Loader) new MappingFunction(19).apply(view)).view.setVisibility(visibility);
            if (codeScreen != null) ((View) new AccessorFunction(3).apply(codeScreen)).setVisibility(visibility);
        } else if (command == ViewEvent.SHOW_VERIFICATION_ERROR && codeScreen != null) {
            ((TextView) new AccessorFunction(4).apply(codeScreen)).setText(((TextResource) value).id == 11
                    ? R.string.code_refused : R.string.code_not_checked);
        }
    }

    @Override
    public void refreshState() {
        // the screens show each command as it is sent (showCommand)
    }
}
