// Stand-in for the Facebook SDK's graph request: what would be sent, never sent here.
package app.sdk;

import org.json.JSONObject;

/** One request to the SDK server: its path, parameters and callback. */
public final class SdkConstants {
    public final String path;
    public final JSONObject params;
    public final Object callback;

    public SdkConstants(String path, JSONObject params, Object callback) {
        this.path = path;
        this.params = params;
        this.callback = callback;
    }
}
