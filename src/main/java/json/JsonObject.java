package json;

import app.json.JsonException;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object being written; put takes the value first and the key second. */
public final class JsonObject {
    private final JSONObject object = new JSONObject();

    public JsonObject put(Object value, String key) throws JsonException {
        try {
            object.put(key, value);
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
