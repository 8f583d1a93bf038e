package authpresenter;

import app.flow.SwitchSupplier;
import app.model.ContactType;
import app.model.CodeRequestStatus;
import app.model.ProfileResult;
import app.model.UpdateResult;
import app.payment.ResourceHolder;
import app.protocol.AuthResult;
import app.protocol.ResultCode;
import app.signup.PhoneVerificationStep;
import app.signup.VerificationRequest;
import authview.AuthView;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Drives the sign-in screen: takes the phone number the passenger signs in with, asks the server
 * for a code by SMS (a PhoneVerificationStep over this screen) and checks the code entered: the
 * session then signs in with the installation the server gives; a refused code shows its error.
 */
public final class AuthPresenter extends ResourceHolder {
    public final AuthView view;
    /** The phone number to sign in with, or null while none is known. */
    public String phoneNumber;
    public final PhoneVerificationStep step = new PhoneVerificationStep(this, null, 0);
    /** How the server answered the last code request, or null before one was answered. */
    public CodeRequestStatus codeStatus;

    public AuthPresenter(AuthView view) {
        super(null);
        this.view = view;
        resultHandler = (result, channel) -> codeStatus = ((ProfileResult) result).status;
    }

    /** The device offered this phone number (the passenger picked it from the hint). */
    public void onPhoneNumberHint(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** Asks the server to send a code to the phone number by SMS. */
    public void requestCode() {
        verificationRequest = new VerificationRequest(phoneNumber, ContactType.PHONE);
        step.requestCode(null);
    }

    /** Checks the code the passenger entered; the answer is shown on the main thread. */
    public void checkCode(String code) {
        subscriptions.add(Maybe.defer(new SwitchSupplier(3, host.growthSession, code))
                .observeOn(Schedulers.from(host.handler()::post))
                .subscribe(result -> {
                    ResultCode answer = ((AuthResult) result).code;
                    if (answer != ResultCode.OK) {
                        // a result travels as its position + 1
                        step.onVerificationResult(answer.ordinal() + 1);
                    }
                }, error -> logger.warn("Code check failed.", error)));
    }

    @Override
    public void onUpdateSucceeded() {
    }

    @Override
    public void onUpdateFailed(UpdateResult result) {
    }
}
