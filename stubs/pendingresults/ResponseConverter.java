// Stand-in for SafetyNet reCAPTCHA (Play services): turns a finished call into its response.
package pendingresults;

import apiresponses.ApiResponse;
import com.google.android.gms.common.api.Result;

/** Puts a call's result into the response and gives the response. */
public final class ResponseConverter {
    private final ApiResponse response;

    public ResponseConverter(ApiResponse response) {
        this.response = response;
    }

    public ApiResponse convert(Result result) {
        response.setResult(result);
        return response;
    }
}
