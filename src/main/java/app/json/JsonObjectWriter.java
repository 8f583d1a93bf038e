package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a JSON object; put takes the value first and the key second. */
public final class JsonObjectWriter {
    /** Writes an explicit JSON null. */
    public static final Object NULL = JSONObject.NULL;

    public final JSONObject object = new JSONObject();

    public JsonObjectWriter put(Object value, String key) throws JsonException {
        try {
            object.put(key, value instanceof JsonArrayWriter ? ((JsonArrayWriter) value).array : value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
