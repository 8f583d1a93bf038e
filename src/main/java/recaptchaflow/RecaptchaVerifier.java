package recaptchaflow;

import android.app.Activity;
import app.logging.EventTracker;
import recaptchaimpl.RecaptchaApi;

/** Verifies the user with reCAPTCHA, from an activity, through the reCAPTCHA client. */
public final class RecaptchaVerifier {
    public final EventTracker log = EventTracker.forClass(RecaptchaVerifier.class);
    public final Activity activity;
    public final RecaptchaApi apiClient;

    public RecaptchaVerifier(Activity activity, RecaptchaApi apiClient) {
        this.activity = activity;
        this.apiClient = apiClient;
    }
}
