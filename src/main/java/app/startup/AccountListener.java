package app.startup;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.session.AuthState;

/**
 * The startup step's listener on the growth session: kind 0 shows each new state through
 * InitializeAppStep.applyState, on the main thread, and moves the launch on once the session has
 * answered: a signed-in passenger to the home screen (once per sign-in; a just registered one to the registration form first,
 * one whose session leads to the terms step or the demo notice through those), one
 * without a registration (or logged out) to sign-in.
 */
public final class AccountListener implements StartupListener {
    public final InitializeAppStep step;
    public final int kind;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Whether the home screen was opened since the passenger last went to sign-in: a redialled link's SignedIn opens no other. */
    private boolean homeOpened;

    public AccountListener(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    /** Called with the current state on registration and with each later change. */
    public void onStateChanged(AuthState state) {
        main.post(() -> {
            step.applyState(state);
            if (state == AuthState.SignedIn) {
                if (homeOpened) return;
                homeOpened = true;
                Application application = App.instance.application;
                // a passenger the server has just registered fills the registration form (the user info screen as a RegistrationView)
                // first, as the task's first screen (it opens home as it ends)
                app.protocol.SessionData profile = step.session.clock.sessionData;
                if (profile != null && profile.registering) {
                    application.startActivity(new Intent()
                            .setClassName(application, "com.lanviren.taxi.android.presentation.view.UserInfoActivity")
                            .putExtra(app.registration.RegistrationForm.EXTRA, true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    return;
                }
                // home is the task's first screen: the launcher and the sign-in screens below it end; the launch's screens
                // the session's description leads to (the terms step, the demo notice) come first
                Runnable home = () -> application.startActivity(new Intent()
                        .setClassName(application, "com.lanviren.taxi.passenger.view.PassengerMainActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                if (!step.showLaunchScreen(home)) {
                    home.run();
                }
            } else if (state == AuthState.NoRegistration || state == AuthState.LogoutAccount
                    || state == AuthState.AppVersionActual && !step.session.hasSession()) {
                homeOpened = false;
                step.openSignIn(state);
            }
        });
    }

    @Override
    public void onEvent(AuthState event) {
        onStateChanged(event);
    }
}
