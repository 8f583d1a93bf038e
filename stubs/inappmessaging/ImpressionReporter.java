// Stand-in for Firebase In-App Messaging: the report sent once the installation id is known.
package inappmessaging;

import com.google.android.gms.tasks.OnSuccessListener;

/** Reports a click (kind 0) or a dismissal (kind 1) of the message once the installation id arrives. */
public final class ImpressionReporter implements OnSuccessListener<Object> {
    private final DisplayCallbacks.MetricsLogger logger;
    private final DisplayCallbacks.Message message;
    private final Object detail;
    private final int kind;

    public ImpressionReporter(DisplayCallbacks.MetricsLogger logger, DisplayCallbacks.Message message, Object detail, int kind) {
        this.logger = logger;
        this.message = message;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object installationId) {
        logger.logEvent(message, (kind == 0 ? "click " : "dismiss ") + detail, false);
    }
}
