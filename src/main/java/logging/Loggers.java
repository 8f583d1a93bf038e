package logging;

/** Hands out the loggers of classes. */
public final class Loggers {
    /** The logger of code that has no class of its own to log under. */
    public static final Logger DEFAULT = Logger.forClass(Loggers.class);

    private Loggers() {
    }

    /** The logger of a class, tagged with its simple name. */
    public static Logger forClass(Class<?> type) {
        return Logger.forClass(type);
    }
}
