// Stand-in for the Facebook SDK's request builders.
package app.localization;

import org.json.JSONObject;

import app.sdk.SdkConstants;

/** Builds SDK requests. */
public final class GraphRequests {
    private GraphRequests() {
    }

    /** A POST of params to path; the access token is not used by this stand-in. */
    public static SdkConstants newPostRequest(Object accessToken, String path, JSONObject params, Object callback) {
        return new SdkConstants(path, params, callback);
    }
}
