package authpresenter;

import authview.AuthView;

/** Drives the sign-in screen: holds the phone number the passenger signs in with. */
public final class AuthPresenter {
    public final AuthView view;
    /** The phone number to sign in with, or null while none is known. */
    public String phoneNumber;

    public AuthPresenter(AuthView view) {
        this.view = view;
    }

    /** The device offered this phone number (the passenger picked it from the hint). */
    public void onPhoneNumberHint(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
