/*
 * Copies a JSON array's values into a list once, when constructed; get and getString then cast the
 * element at an index, throwing when it has another type or the index is out of range.
 */
package app.json;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** A parsed JSON array; items holds its values as org.json gives them. */
public final class ParsedArray {
    public final List<Object> items = new ArrayList<>();

    public ParsedArray(String text) throws JSONException {
        // Malformed text fails here with a JSONException before any item is copied.
        this(new JSONArray(text));
    }

    public ParsedArray(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            items.add(array.get(i));
        }
    }

    public ParsedObject get(int index) {
        return new ParsedObject((org.json.JSONObject) items.get(index));
    }

    public String getString(int index) {
        return (String) items.get(index);
    }
}
