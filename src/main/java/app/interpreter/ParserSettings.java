package app.interpreter;

/** How an order client parses the server's answers; mode 0 is the default. */
public final class ParserSettings {
    public final int mode;

    public ParserSettings(int mode) {
        this.mode = mode;
    }
}
