package app.remoteconfig;

/** Reads remote config strings as values, falling back to a default when a value is missing or malformed. */
public final class ConfigParsers {
    private ConfigParsers() {
    }

    /** "true"/"false" in any case; anything else gives the default. */
    public static boolean parseBoolean(String value, boolean defaultValue) {
        if (value != null) {
            String text = value.trim();
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return defaultValue;
    }

    /** A decimal int; anything else gives the default. */
    public static int parseInt(int defaultValue, String value) {
        if (value != null) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
                // falls back to the default
            }
        }
        return defaultValue;
    }
}
