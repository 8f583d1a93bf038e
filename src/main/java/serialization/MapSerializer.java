package serialization;

import org.json.JSONObject;

import java.util.Map;

/** Writes a map as a JSON object (toString), for storing in preferences. */
public final class MapSerializer {
    public final Map map;

    public MapSerializer(Map map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return new JSONObject(map).toString();
    }
}
