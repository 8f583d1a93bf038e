/*
 * Turns a stored theme's JSON text back into a ThemeConfig. The two color lists and two content
 * colors are read by key, and absent or JSON-null keys become null fields. Malformed text is
 * logged through Log and yields null instead of throwing.
 */
package app.theme;

import app.protocol.ThemeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads back the theme AuthResponseConsumer stores as JSON under "themeConfig". */
public final class ThemeConverter {
    public static final Log log = new Log();

    private ThemeConverter() {
    }

    /** The stored theme, or null when there is none or it cannot be read. */
    public static ThemeConfig parse(String json) {
        // Null input means no theme and returns before parsing, so nothing is logged.
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            ThemeConfig theme = new ThemeConfig();
            theme.primaryColors = colors(object, "themePrimaryColors");
            theme.secondaryColors = colors(object, "themeSecondaryColors");
            // isNull is checked first because getInt throws on a missing key, which would drop the
            // whole theme rather than just this color.
            theme.contentOnPrimaryColor = object.isNull("contentOnPrimaryColor") ? null : object.getInt("contentOnPrimaryColor");
            theme.contentOnSecondaryColor = object.isNull("contentOnSecondaryColor") ? null : object.getInt("contentOnSecondaryColor");
            return theme;
        } catch (JSONException e) {
            log.warning(e);
            return null;
        }
    }

    private static List colors(JSONObject object, String key) throws JSONException {
        if (object.isNull(key)) {
            return null;
        }
        JSONArray array = object.getJSONArray(key);
        List<Integer> colors = new ArrayList<>();
        // An element that is not an integer throws JSONException, which parse catches, so one bad
        // color makes the whole theme null.
        for (int i = 0; i < array.length(); i++) {
            colors.add(array.getInt(i));
        }
        return colors;
    }

    /** Logs theme read and write failures as warnings. */
    public static final class Log {
        private final Logger logger = Logger.getLogger("ThemeConverter");

        public void warning(Throwable error) {
            logger.log(Level.WARNING, "Theme config could not be converted", error);
        }
    }
}
