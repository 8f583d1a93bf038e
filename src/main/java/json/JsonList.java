/*
 * Wraps an org.json array as a list of plain Java values. Reading converts each element
 * recursively through fromJson, which turns nested objects into JsonRecord and nested arrays into
 * JsonList. toJson walks the same way back. JsonRecord uses these same two static converters, so
 * both classes read and write the same kinds of value.
 */
package json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A JSON array read from or written to text; its items are strings, numbers, records or lists. */
public final class JsonList {
    public final List<Object> items = new ArrayList<>();

    public JsonList() {
    }

    /** Reads a JSON array text. */
    public JsonList(String json) throws JsonFormatException {
        try {
            fill(new JSONArray(json));
        } catch (JSONException e) {
            // Parse errors surface as the checked JsonFormatException, which keeps the org.json
            // exception as its cause.
            throw new JsonFormatException(e.getMessage(), e);
        }
    }

    /**
     * Called by fromJson for arrays nested inside already parsed JSON.
     */
    private JsonList(JSONArray array) throws JsonFormatException {
        fill(array);
    }

    private void fill(JSONArray array) throws JsonFormatException {
        for (int i = 0; i < array.length(); i++) {
            // opt gives JSONObject.NULL for a JSON null, and fromJson turns that into a Java null
            // item.
            items.add(fromJson(array.opt(i)));
        }
    }

    public JsonRecord getRecord(int index) throws JsonFormatException {
        Object item = items.get(index);
        // A null item, such as one read from a JSON null, also fails this check.
        if (!(item instanceof JsonRecord)) {
            throw new JsonFormatException("Item " + index + " is not an object");
        }
        return (JsonRecord) item;
    }

    public JsonList add(Object item) {
        items.add(item);
        return this;
    }

    static Object fromJson(Object value) throws JsonFormatException {
        if (value instanceof JSONObject) {
            return new JsonRecord((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonList((JSONArray) value);
        }
        // JSON null becomes Java null. Strings, numbers and booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }

    static Object toJson(Object value) throws JsonFormatException {
        if (value instanceof JsonRecord) {
            return ((JsonRecord) value).toJson();
        }
        if (value instanceof JsonList) {
            JSONArray array = new JSONArray();
            for (Object item : ((JsonList) value).items) {
                array.put(toJson(item));
            }
            return array;
        }
        return value;
    }

    @Override
    public String toString() {
        try {
            return toJson(this).toString();
        } catch (JsonFormatException e) {
            // A failed conversion prints as an empty array instead of throwing.
            return "[]";
        }
    }
}
