package app.signup;

import io.reactivex.rxjava3.core.Completable;

/**
 * Where the launch dialog (UpdateDialogPresenter) goes on from its buttons: switching profile or
 * logging out (Completables that end when done, or null when there is nothing to do), the login,
 * relogin and app update screens, and skipping the dialog.
 */
public interface UpdateDialogNavigator {
    Completable switchProfile();

    Completable logoutAccount();

    void openLogin();

    void openRelogin();

    void openAppUpdate();

    void skip();
}
