package app.payment;

import app.context.ScreenContext;
import app.model.UpdateResult;
import app.places.PhoneCode;
import app.protocol.SessionExtras;
import app.signup.BaseSignupPresenter;
import app.strings.StringProvider;
import app.views.PhoneViewEvent;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.function.BiConsumer;

/**
 * The user info screen's presenter (the profile's, ActionSupplier 10; the launch's, SwitchSupplier 21, as app.holder's
 * ResourceHolder; ParamScreenSupplier's): the screen context it was built in, the session's extras, three flags and two
 * objects (target is the object the resources are for, such as the service a loader calls), which it hands on as the
 * context of what it opens; the phone codes it shows, its pending requests, and whether it is busy.
 */
public class ResourceHolder extends BaseSignupPresenter implements ScreenContext {
    public final SessionExtras extras;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object target;
    public final Object extra;
    public final boolean lastFlag;
    /** Whether the screen stays open once its job is done; set by whoever opens it. */
    public boolean keepOpen;
    public PhoneCode phoneCode;
    public PhoneCode emergencyPhoneCode;
    public Disposable pendingLoad;
    public Disposable pendingSave;
    public Disposable pendingSync;
    public Disposable pendingRequest;
    /** The code request the screen makes when the user changes the phone number or the e-mail address. */
    public app.signup.VerificationRequest verificationRequest;
    public boolean busy;
    /** Told the answer to a code request the screen made (PhoneVerificationStep 0), with the channel it went by. */
    public BiConsumer resultHandler;

    public ResourceHolder(ScreenContext screenContext, SessionExtras extras, boolean firstFlag, boolean secondFlag,
            Object target, Object extra, boolean lastFlag) {
        super(screenContext);
        this.extras = extras;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.target = target;
        this.extra = extra;
        this.lastFlag = lastFlag;
    }

    @Override
    public StringProvider strings() {
        return screenContext.strings();
    }

    /** Marks the screen busy or not and shows or hides its progress. */
    public void setBusy(boolean busy) {
        this.busy = busy;
        emit(PhoneViewEvent.SHOW_PROGRESS, busy);
    }

    /** Sends a view action with its value. */
    public void showAction(Enum action, Object value) {
        emit(action, value);
    }

    /** The account's update went through: the screen ends with it. */
    public void onUpdateSucceeded() {
        finish(UpdateResult.UPDATED);
    }

    /** The account was not updated: the screen stays, and says so. */
    public void onUpdateFailed(UpdateResult result) {
        show(PhoneViewEvent.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }
}
