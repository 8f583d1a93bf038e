// Stand-in for the Facebook SDK (the SDK is not available here): its on-device model manager.
package s2;

import org.json.JSONObject;

/** Fetches (c), keeps (a) and applies (b) the on-device models; none can be fetched without the SDK. */
public final class e_2 {
    public static final e_2 a = new e_2();
    private JSONObject models = new JSONObject();

    private e_2() {
    }

    /** The models from the server, or null when they cannot be fetched. */
    public JSONObject c() {
        return null;
    }

    public void a(JSONObject models) {
        this.models = models;
    }

    /** Starts the models' features; none run without the SDK. */
    public void b() {
    }
}
