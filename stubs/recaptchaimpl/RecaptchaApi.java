// Stand-in for SafetyNet reCAPTCHA (Play services): the SafetyNet client. Play services are not present, so every
// verification ends with an API_NOT_CONNECTED status.
package recaptchaimpl;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** The client verifications are made through: h is its handle, whose b runs calls. */
public final class RecaptchaApi {
    public final Handle h = new Handle();

    /** The client's handle on the API manager. */
    public static final class Handle {
        public final Dispatcher b = new Dispatcher();
    }

    /** Runs calls; without Play services each ends as not connected. */
    public static final class Dispatcher {
        public void d(int method, VerifyCall call) {
            call.complete(new TokenResult(
                    new Status(CommonStatusCodes.API_NOT_CONNECTED, "reCAPTCHA needs Play services"), null));
        }
    }
}
