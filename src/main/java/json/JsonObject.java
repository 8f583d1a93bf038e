package json;

import app.json.JsonException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object being written; put takes the value first and the key second. One made from a
 * text is read through values (nested objects and arrays as JsonObject and JsonArray).
 */
public final class JsonObject {
    private final JSONObject object = new JSONObject();
    /** The values read from the text, by key; empty for an object being written. */
    public final Map<String, Object> values = new LinkedHashMap<>();

    public JsonObject() {
    }

    /** Reads the object the text holds; text that is not a JSON object throws IllegalArgumentException. */
    public JsonObject(String text) {
        this(parse(text));
    }

    private JsonObject(JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, wrap(source.opt(key)));
        }
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new JsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(wrap(array.opt(i)));
            }
            return new JsonArray(list);
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** The value of key as text, or fallback when it is missing or null. */
    public String optString(String key, String fallback) {
        Object value = values.get(key);
        return value == null ? fallback : String.valueOf(value);
    }

    /** The array under key; an empty one when it is missing or not an array. */
    public JsonArray getArray(String key) {
        Object value = values.get(key);
        return value instanceof JsonArray ? (JsonArray) value : new JsonArray(new ArrayList<>());
    }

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
