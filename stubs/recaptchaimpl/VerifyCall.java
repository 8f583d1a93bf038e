// Stand-in for SafetyNet reCAPTCHA (Play services): a pending verification call.
package recaptchaimpl;

import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;

/** A verification under way; its listeners hear its status once it is done. */
public final class VerifyCall {
    /** Hears how the call ended. */
    public interface StatusListener {
        void onComplete(Status status);
    }

    public final RecaptchaApi.Handle handle;
    /** The site key the call verifies against. */
    public final String siteKey;
    private final List<StatusListener> listeners = new ArrayList<>();
    private TokenResult result;

    public VerifyCall(RecaptchaApi.Handle handle, String siteKey) {
        this.handle = handle;
        this.siteKey = siteKey;
    }

    /** Adds a listener; told at once when the call is already done. */
    public synchronized void x(StatusListener listener) {
        if (result != null) {
            listener.onComplete(result.status);
        } else {
            listeners.add(listener);
        }
    }

    public synchronized TokenResult result() {
        return result;
    }

    /** Ends the call with result and tells the listeners. */
    public void complete(TokenResult result) {
        List<StatusListener> toTell;
        synchronized (this) {
            this.result = result;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (StatusListener listener : toTell) {
            listener.onComplete(result.status);
        }
    }
}
