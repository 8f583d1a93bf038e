package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/** A parsed JSON object; missing keys and wrong types throw. */
public final class ParsedObject {
    public final JSONObject object;

    public ParsedObject(JSONObject object) {
        this.object = object;
    }

    public ParsedArray getArray(String key) throws JSONException {
        return new ParsedArray(object.getJSONArray(key));
    }

    public String getString(String key) throws JSONException {
        return object.getString(key);
    }
}
