package app.json;

import org.json.JSONArray;

/** Builds a JSON array value for a JsonObjectWriter. */
public final class JsonArrayWriter {
    public final JSONArray array = new JSONArray();

    public JsonArrayWriter add(Object value) {
        array.put(value);
        return this;
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
