package app.startup;

import android.app.Application;
import android.content.Intent;

import app.dispatch.SwitchSupplier;
import app.payment.ResourceHolder;
import app.protocol.SessionData;
import app.signup.ScreenController;

/** The launch screen for the account's state, opened by the initializing step with the state it found. */
public class AccountStep extends ScreenController<Object> {
    public final InitializeAppStep parent;
    public final Object state;

    public AccountStep(InitializeAppStep parent, Object context, Object state) {
        super(context);
        this.parent = parent;
        this.state = state;
    }

    /**
     * Opens the signed-in account's first screen as the task's first (the launcher and the sign-in screens below it end): a
     * passenger the server has just registered fills the registration form first, the session's user info screen (SwitchSupplier
     * 21) on UserInfoActivity, which opens home as it ends; any other one goes home, through the launch's screens due.
     */
    public void open() {
        Application application = App.instance.application;
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SessionData profile = parent.session.clock.sessionData;
        // the session's mode (a demo or not) is set whichever screen comes first
        parent.setMode();
        if (profile == null || !profile.registering) {
            // the launch's screens the session's description leads to (the terms step, the demo notice) come before home
            Runnable home = () -> application.startActivity(intent.setClassName(application, "com.lanviren.taxi.passenger.view.PassengerMainActivity"));
            if (!parent.showLaunchScreen(home)) {
                home.run();
            }
            return;
        }
        ResourceHolder form = (ResourceHolder) new SwitchSupplier(new StartupState(parent.rideSession), 21).get();
        form.component = App.instance.launch;
        intent.setClassName(application, "com.lanviren.taxi.android.presentation.view.UserInfoActivity");
        // the form is the account step's child in the controller cache, which the activity finds by its id
        disposables.add(App.instance.controllerCache.getOrCreate(this, () -> form,
                id -> application.startActivity(intent.putExtra("screenId", (Integer) id))).subscribe());
    }
}
