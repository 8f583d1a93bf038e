// Stand-in for Play services Response: a task result that wraps an API result.
package apiresponses;

import com.google.android.gms.common.api.Result;

/** Wraps the result an API call gave. */
public class ApiResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
