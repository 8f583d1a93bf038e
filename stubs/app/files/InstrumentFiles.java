// Stand-in for the Facebook SDK's report files: without the SDK there is no report directory, and nothing is sent.
package app.files;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import app.errors.ReportCallback;

/** The SDK's stored instrumentation reports. */
public final class InstrumentFiles {
    private InstrumentFiles() {
    }

    /** Directory of stored reports; null because the SDK never set one up. */
    public static File reportDir() {
        return null;
    }

    /** Contents of a stored report; null because there are no stored reports. */
    public static JSONObject readFile(String name) {
        return null;
    }

    /** Would upload the reports under key; the SDK server cannot be reached here. */
    public static void sendReports(String key, JSONArray reports, ReportCallback callback) {
    }
}
