package app.support;

/** Names of the socket connection states for log lines. */
public final class StateNames {
    private StateNames() {
    }

    public static String nameOf(int state) {
        switch (state) {
            case 1:
                return "CONNECTING";
            case 2:
                return "CONNECTED";
            case 3:
                return "INIT";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }
}
