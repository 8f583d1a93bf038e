/*
 * Builds a JSON string from any object with one member per public instance field, read by
 * reflection and converted with JSONObject.wrap. A field that cannot be read or stored fails the
 * whole call with IllegalStateException.
 */
package app.serialization;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's JSON form of request objects: one member per public instance field. */
public final class JsonFormat {
    public static final JsonFormat instance = new JsonFormat();

    private JsonFormat() {
    }

    public String toJson(Object value) {
        JSONObject json = new JSONObject();
        // getFields also returns inherited public fields, so a subclass's JSON includes its
        // parent's public members.
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                // wrap turns a null field into JSON null, so the member is kept rather than left
                // out.
                json.put(field.getName(), JSONObject.wrap(field.get(value)));
            } catch (IllegalAccessException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json.toString();
    }
}
