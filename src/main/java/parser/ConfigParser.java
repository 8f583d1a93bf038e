package parser;

/** Parses configuration values given as text. */
public final class ConfigParser {
    private ConfigParser() {
    }

    /** "true" or "false" in any case; anything else, null included, gives the default. */
    public static boolean parseBoolean(String value, boolean defaultValue) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }
}
