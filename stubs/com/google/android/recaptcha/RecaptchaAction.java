// Stand-in for the reCAPTCHA Enterprise SDK's action (com.google.android.recaptcha is not on the class path).
package com.google.android.recaptcha;

/** The action a token is asked for. */
public final class RecaptchaAction {
    public final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }
}
