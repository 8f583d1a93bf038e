package platform;

import com.google.android.recaptcha.RecaptchaTasksClient;

/** The reCAPTCHA client tokens are asked from. */
public final class GoogleRecaptchaClient {
    public final RecaptchaTasksClient tasksClient;

    public GoogleRecaptchaClient(RecaptchaTasksClient tasksClient) {
        this.tasksClient = tasksClient;
    }
}
