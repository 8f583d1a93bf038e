/*
 * Holds a JSON object's fields in a LinkedHashMap, which keeps them in the order they were put.
 * Reading goes through JsonList.fromJson, so nested objects and arrays become JsonRecord and
 * JsonList. toJson uses JsonList.toJson for the reverse. Every getter goes through require, which
 * treats a missing key and a JSON null the same way.
 */
package json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.Card;

/** A JSON object read from or written to text: fields by name, values strings, numbers, records or lists. */
public final class JsonRecord {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public JsonRecord() {
    }

    /**
     * Package-private, so records are built from parsed objects within this package.
     * JsonList.fromJson calls it for each nested object.
     */
    JsonRecord(JSONObject object) throws JsonFormatException {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            fields.put(key, JsonList.fromJson(object.opt(key)));
        }
    }

    private Object require(String key) throws JsonFormatException {
        Object value = fields.get(key);
        // Fields read as JSON null were stored as Java null, so they fail here just like absent
        // keys.
        if (value == null) {
            throw new JsonFormatException("No value for " + key);
        }
        return value;
    }

    public String getString(String key) throws JsonFormatException {
        // Any non-null value is turned into text. A number 5 gives "5", and a nested record gives
        // its JSON text.
        return String.valueOf(require(key));
    }

    public Long getLong(String key) throws JsonFormatException {
        Object value = require(key);
        // longValue truncates toward zero, so 3.9 gives 3.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            // Numeric strings such as "42" are accepted as well. "4.2" fails the parse and becomes
            // a JsonFormatException.
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new JsonFormatException(key + " is not a number", e);
        }
    }

    public JsonList getList(String key) throws JsonFormatException {
        Object value = require(key);
        if (!(value instanceof JsonList)) {
            throw new JsonFormatException(key + " is not a list");
        }
        return (JsonList) value;
    }

    /** Sets field key to value; a Card is written as its id string, a null value removes the field. */
    public JsonRecord put(Object value, String key) throws JsonFormatException {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value instanceof Card ? ((Card) value).value : value);
        }
        return this;
    }

    JSONObject toJson() throws JsonFormatException {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                object.put(field.getKey(), JsonList.toJson(field.getValue()));
            }
        } catch (JSONException e) {
            // A JSONException from put, for example for a NaN or infinite double, is rethrown as
            // JsonFormatException.
            throw new JsonFormatException(e.getMessage(), e);
        }
        return object;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (JsonFormatException e) {
            // A failed conversion prints as an empty object instead of throwing.
            return "{}";
        }
    }
}
