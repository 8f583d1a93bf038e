// Stand-in for the Facebook SDK's crash report reader: reads a stored crash-shield report, a JSON object in a file.
package app.reader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/** A stored crash report; valid when its file holds a non-empty JSON object. */
public final class CrashReportReader {
    private final JSONObject content;

    private CrashReportReader(JSONObject content) {
        this.content = content;
    }

    public static CrashReportReader load(File file) {
        try {
            return new CrashReportReader(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            return new CrashReportReader(null);
        }
    }

    public boolean isValid() {
        return content != null && content.length() > 0;
    }

    @Override
    public String toString() {
        return content == null ? "" : content.toString();
    }
}
