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
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public void logException(Throwable error) {
        logError(error);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
