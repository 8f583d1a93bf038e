// Stand-in for the reCAPTCHA Enterprise SDK's Tasks client (com.google.android.recaptcha is not on the class path).
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

/** Gets a token for an action. */
public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
