package logging;

/** Hands out the loggers of classes. */
public final class Loggers {
    private Loggers() {
    }

    /** The logger of a class, tagged with its simple name. */
    public static Logger forClass(Class<?> type) {
        return Logger.forClass(type);
    }
}
