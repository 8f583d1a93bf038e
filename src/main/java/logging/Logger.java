/*
 * Wraps android.util.Log: instance methods write under this logger's tag at a fixed priority,
 * static ones take a tag, and the leveled log checks Log.isLoggable first, so its message is built
 * only for lines that will be written.
 */
package logging;

import android.util.Log;

/** Writes to the Android log: log() under this logger's tag, error() under any tag. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    /** A logger tagged with the class's simple name. */
    public static Logger forClass(Class<?> type) {
        return new Logger(type.getSimpleName());
    }

    public void logInfo(String message) {
        Log.i(tag, message);
    }

    public void logError(Throwable error) {
        // String.valueOf turns a null exception message into the text "null"; logException,
        // error(Throwable) and reportException all end here.
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public void logException(Throwable error) {
        logError(error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void error(Throwable error) {
        logError(error);
    }

    public void reportException(Throwable error) {
        logError(error);
    }

    public void logWarning(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Logs the message at level (TRACE and DEBUG as debug); message is built only when logged. */
    public void log(LogLevel level, Throwable error, java.util.function.Supplier<String> message) {
        // TRACE has no Android priority of its own, so the default branch sends it to DEBUG along
        // with DEBUG.
        int priority;
        switch (level) {
            case INFO:
                priority = Log.INFO;
                break;
            case WARN:
                priority = Log.WARN;
                break;
            case ERROR:
                priority = Log.ERROR;
                break;
            default:
                priority = Log.DEBUG;
                break;
        }
        // A DEBUG line is skipped while the tag stays at Android's default INFO level, and then
        // the supplier is never called.
        if (Log.isLoggable(tag, priority)) {
            // With an error, its stack trace follows the message on a new line.
            Log.println(priority, tag, error == null ? message.get() : message.get() + "\n" + Log.getStackTraceString(error));
        }
    }

    public void logError(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
