package app.payment;

import app.context.ScreenContext;
import app.model.UpdateResult;
import app.places.PhoneCode;
import app.signup.BaseSignupPresenter;
import app.views.PhoneViewEvent;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.function.BiConsumer;

/**
 * Base of the profile screen's presenter: the phone codes it shows, its pending requests, and
 * whether it is busy. The screen itself says what an update's outcome shows.
 */
public abstract class ResourceHolder extends BaseSignupPresenter {
    public PhoneCode phoneCode;
    public PhoneCode emergencyPhoneCode;
    public Disposable pendingLoad;
    public Disposable pendingSave;
    public Disposable pendingSync;
    public Disposable pendingRequest;
    /** The code request the screen makes when the user changes the phone number. */
    public app.signup.VerificationRequest verificationRequest;
    public boolean busy;
    /** Told the result of a verification the screen opened, with the route it came back on. */
    public BiConsumer resultHandler;

    public ResourceHolder(ScreenContext context) {
        super(context);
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

    public abstract void onUpdateSucceeded();

    public abstract void onUpdateFailed(UpdateResult result);
}
