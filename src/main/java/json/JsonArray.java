package json;

import java.util.List;

/** A JSON array being read: its values, with nested objects and arrays as JsonObject and JsonArray. */
public final class JsonArray {
    public final List<Object> values;

    public JsonArray(List<Object> values) {
        this.values = values;
    }

    /** The value at index as an int; a number is truncated, a numeric string is parsed. */
    public int getInt(int index) {
        Object value = values.get(index);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.parseInt(String.valueOf(value));
    }
}
