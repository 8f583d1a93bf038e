// Stand-in for SafetyNet reCAPTCHA (Play services): the result of a verification.
package recaptchaimpl;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** The status of a verification and, when it passed, its token. */
public final class TokenResult implements Result {
    public final Status status;
    public final TokenData tokenData;

    public TokenResult(Status status, TokenData tokenData) {
        this.status = status;
        this.tokenData = tokenData;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** The token a passed verification gives. */
    public static final class TokenData {
        public final String token;

        public TokenData(String token) {
            this.token = token;
        }
    }
}
