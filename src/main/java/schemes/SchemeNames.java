package schemes;

/** Names of the int-kept URL schemes (1 + ordinal). */
public final class SchemeNames {
    private SchemeNames() {
    }

    public static String name(int scheme) {
        switch (scheme) {
            case 1:
                return "HTTPS";
            case 2:
                return "HTTP";
            default:
                return "null";
        }
    }
}
