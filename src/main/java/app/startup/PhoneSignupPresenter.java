package app.startup;

import app.connection2.ConnectionState;
import app.context.ScreenContext;
import app.core.ApplicationComponent;
import app.signup.BaseSignupPresenter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Base of the phone sign-up screen's presenter: the session it signs in with, the server link's
 * state, the code request it made last (cachedMaybe, for the url cachedKey), and whether progress
 * shows. Results are delivered on the main thread (uiScheduler).
 */
public abstract class PhoneSignupPresenter extends BaseSignupPresenter {
    /** The application's component; the same object as services. */
    public final ApplicationComponent session;
    public final Scheduler uiScheduler;
    public ConnectionState connectionState;
    public Maybe cachedMaybe;
    public String cachedKey;
    public boolean progressVisible;
    public boolean loading;

    protected PhoneSignupPresenter(ScreenContext context) {
        super(context);
        this.session = component;
        this.uiScheduler = Schedulers.from(component.handler()::post);
    }

    /** Sends the view the screen's state as it is now. */
    public abstract void refreshState();
}
