package app.payment;

import app.context.ScreenContext;
import app.event.ProfileEditEvent;
import app.messages.RegisterProfileRequest;
import app.model.UpdateResult;
import app.places.PhoneCode;
import app.protocol.SessionData;
import app.protocol.SessionExtras;
import app.route.RouteEvent;
import app.rx.MainSchedulers;
import app.session.GrowthSession;
import app.signup.BaseSignupPresenter;
import app.signup.ResultAction;
import app.signup.ResultConsumer;
import app.startup.LaunchComponent;
import app.strings.StringProvider;
import app.views.PhoneViewEvent;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import java.util.Optional;
import java.util.function.BiConsumer;

/**
 * The user info screen's presenter (the profile's, ActionSupplier 10; the launch's, SwitchSupplier 21; ParamScreenSupplier's):
 * the screen context it was built in, whether it is the profile's (firstFlag; the launch's is the registration form) and the
 * object the resources are for (target, such as the service a loader calls), which it hands on as the context of what it opens;
 * the launch component its controller comes from, the phone codes it shows, its pending requests, and whether it is busy.
 */
public class ResourceHolder extends BaseSignupPresenter implements ScreenContext {
    public final boolean firstFlag;
    public final Object target;
    /** Where the screen's controller comes from (SwitchSupplier 12); set by whoever opens the screen. */
    public LaunchComponent component;
    /** Whether the screen stays open once its job is done: ParamScreenSupplier sets it, and no line reads it. */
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
        this.firstFlag = firstFlag;
        this.target = target;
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

    /** The name typed on the screen (its last NAME_CHANGED), or null before any. */
    public String typedName;

    /** The screen starts: its phone code is the region of the passenger's number as the server keeps it (ResultConsumer 5). */
    @Override
    public void subscribeStreams() {
        SessionData profile = getHost().growthSession.clock.sessionData;
        Optional<PhoneCode> code = Optional.empty();
        try {
            PhoneNumberUtil numbers = PhoneNumberUtil.getInstance();
            if (profile != null) {
                int country = numbers.parse(profile.phone, null).getCountryCode();
                code = Optional.of(new PhoneCode(numbers.getRegionCodeForCountryCode(country)));
            }
        } catch (NumberParseException unreadable) {
            // no number, or none the library reads: no code is set
        }
        disposables.add(Single.just(code).subscribe(new ResultConsumer(this, 5)));
    }

    /** User info's events (ProfileEditEvent): the name typed; Save sends a changed name, with the e-mail kept, to the server. */
    @Override
    public void onReady(RouteEvent event) {
        SessionData kept = getHost().growthSession.clock.sessionData;
        if (event.type == ProfileEditEvent.NAME_CHANGED) {
            typedName = ((String) event.payload).trim();
        } else if (event.type == ProfileEditEvent.SAVE) {
            boolean changed = kept != null && typedName != null && !typedName.isEmpty() && !typedName.equals(kept.name);
            if (changed && pendingSave == null) {
                saveProfile(typedName, kept.email, () -> { });
            }
        } else {
            super.onReady(event);
        }
    }

    /**
     * Sends the passenger's name and e-mail to the server (RegisterProfileRequest, kept as the profile), as the account's update
     * through the screen's ResultConsumer and ResultAction: busy while it runs (0; 2 ends it); once kept, the session's profile
     * takes them, done runs and the update is done (1); a failure (2) leaves Save to try again.
     */
    public void saveProfile(String name, String email, Action done) {
        GrowthSession session = getHost().growthSession;
        pendingSave = session.send((Object) new RegisterProfileRequest(String.valueOf(session.clock.profileId), name, email))
                .observeOn(MainSchedulers.mainThread).doOnComplete(() -> {
                    // the profile the session keeps once kept: a sign-in answered while the save ran (a link back) brought a new one
                    SessionData profile = session.clock.sessionData;
                    profile.name = name;
                    profile.email = email;
                }).doOnComplete(done).toSingleDefault(UpdateResult.UPDATED).doOnSubscribe(new ResultConsumer(this, 0))
                .doFinally(new ResultAction(this, 2)).doFinally(new ResultAction(this, 1))
                .subscribe(new ResultConsumer(this, 1), new ResultConsumer(this, 2));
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
