package app.timer;

import android.app.Application;
import android.content.Intent;

import app.session.AuthCompletionAction;
import app.session.CompletableSupplier;
import app.session.GrowthSession;
import app.startup.App;
import app.signup.UpdateDialogNavigator;
import app.startup.InitializeAppStep;

import io.reactivex.rxjava3.core.Completable;

/**
 * Kind 20: where the launch dialog of InitializeAppStep goes on from its buttons. Switching the
 * profile drops the session and starts sign-in anew; logging out drops the session. Login and
 * relogin open the sign-in screen, the app update opens the app update screen (UpdateStep), and
 * skipping lets the launch go on.
 */
public final class TimeoutTask implements UpdateDialogNavigator {
    public final InitializeAppStep step;
    public final int kind;

    public TimeoutTask(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    /** Ends the profile's session on the server, drops the profile's keys (the installation stays) and announces SwitchProfile. */
    @Override
    public Completable switchProfile() {
        GrowthSession session = step.session;
        return Completable.defer(new CompletableSupplier(session, 0))
                .doOnComplete(new AuthCompletionAction(session, 11))
                .doOnComplete(new AuthCompletionAction(session, 12));
    }

    /** Logs the installation out on the server, drops the saved session and announces LogoutAccount. */
    @Override
    public Completable logoutAccount() {
        GrowthSession session = step.session;
        return Completable.defer(new CompletableSupplier(session, 1))
                .doOnComplete(new AuthCompletionAction(session, 13))
                .doOnComplete(new AuthCompletionAction(session, 10));
    }

    /** Opens the sign-in screen in place of the task's screens. */
    @Override
    public void openLogin() {
        Application application = application();
        // Named, not referenced, so the launch does not wait on the sign-in screen's classes.
        Intent intent = new Intent().setClassName(application, "com.lanviren.taxi.android.presentation.auth.AuthActivity");
        // sign-in is the task's first screen: the launcher, or a logged-out passenger's screens, end
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }

    /** Signing in again goes through the sign-in screen too. */
    @Override
    public void openRelogin() {
        openLogin();
    }

    /** Opens the app update screen on the launcher: Play's update when Play offers one, else the app's store page. */
    @Override
    public void openAppUpdate() {
        step.disposables.add(step.openUpdate(true).subscribe(result -> { }, error -> step.logger.error("App update failed: {}", error)));
    }

    private static Application application() {
        return App.instance.application;
    }

    @Override
    public void skip() {
        step.rideSession.launchSignal.emit();
    }
}
