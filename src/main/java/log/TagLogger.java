package log;

/** Logs under one tag (usually the simple name of the class that logs). */
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}
