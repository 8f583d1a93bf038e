// Stand-in for the Facebook SDK's stored error report: file name, time and message.
package app.errors;

import org.json.JSONException;
import org.json.JSONObject;

/** One stored error report. */
public final class ErrorReport {
    public String filename;
    public Long timestamp;
    public String errorMessage;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("error_message", errorMessage);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
