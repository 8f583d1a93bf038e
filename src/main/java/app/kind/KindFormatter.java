package app.kind;

/** Text form of a key's kind number, as key descriptions show it. */
public final class KindFormatter {
    private KindFormatter() {
    }

    public static String format(int kind) {
        return "kind=" + kind;
    }
}
