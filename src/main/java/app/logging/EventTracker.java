package app.logging;

import android.util.Log;

import app.severity.Level;
import app.text.MessageWritable;
import app.text.TextBuilder;

import logmessage.LogEvent;

/** Logger of one class, writing to the Android log with "{}" placeholders; also renders text. */
public final class EventTracker {
    private final String tag;

    private EventTracker(String tag) {
        this.tag = tag;
    }

    public static EventTracker forClass(Class<?> type) {
        return new EventTracker(type.getSimpleName());
    }

    /** The logger of a class. */
    public static EventTracker getLogger(Class<?> type) {
        return forClass(type);
    }

    /** Logs an error with its stack trace. */
    public void error(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    /** Writes a "{}" formatted line at that level, with the error's stack trace when given. */
    public void log(Level level, Throwable error, String format, Object... args) {
        if (isEnabled(level)) {
            String text = format(format, args);
            Log.println(level.priority, tag, error == null ? text : text + '\n' + Log.getStackTraceString(error));
        }
    }

    /** Registers a class that logs, and gives its logger. */
    public static EventTracker register(Class<?> type) {
        return forClass(type);
    }

    public void debug(String format, Object... args) {
        Log.d(tag, format(format, args), thrown(args));
    }

    public void info(String format, Object... args) {
        Log.i(tag, format(format, args), thrown(args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, format(format, args), thrown(args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, format(format, args), thrown(args));
    }

    public void debugFormat(String format, Object... args) {
        debug(format, args);
    }

    public boolean isEnabled(Level level) {
        return Log.isLoggable(tag, level.priority);
    }

    /** Writes the event at that level, building its text only when the level is on. */
    public void log(Level level, Throwable error, LogEvent event) {
        if (isEnabled(level)) {
            String[] text = new String[1];
            event.accept((pattern, args) -> text[0] = format(pattern.replace("{*}", "{}"), args));
            Log.println(level.priority, tag, error == null ? text[0] : text[0] + '\n' + Log.getStackTraceString(error));
        }
    }

    /** Writes the event at info level. */
    public void record(LogEvent event) {
        log(Level.INFO, null, event);
    }

    /** Logs a failure with its message and the error that caused it. */
    public void logFailure(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Logs an error that was caught and handled. */
    public void report(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    /** Puts the arguments in place of the "{}" marks, in order. */
    public static String format(String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int arg = 0;
        for (int at = format.indexOf("{}"); at >= 0 && arg < args.length; at = format.indexOf("{}", from)) {
            out.append(format, from, at).append(args[arg++]);
            from = at + 2;
        }
        return out.append(format, from, format.length()).toString();
    }

    private static Throwable thrown(Object[] args) {
        return args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    }

    /** The text that the writable writes. */
    public static String render(MessageWritable writable) {
        TextBuilder out = new TextBuilder();
        writable.writeTo(out);
        return out.toString();
    }

    /** Same as forClass: the logger of that class. */
    public static EventTracker create(Class<?> type) {
        return forClass(type);
    }

    /** Logs an error that was caught, at error level. */
    public void logError(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    /** Logs an error with a message, at error level. */
    public void logError(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Logs an error that was caught, at warning level. */
    public void logWarning(Throwable error) {
        Log.w(tag, String.valueOf(error), error);
    }

    /** Logs an error with a message, at warning level. */
    public void logWarning(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Logs a message at error level. */
    public void logError(String message) {
        Log.e(tag, message);
    }

    /** Logs a message at info level. */
    public void logInfo(String message) {
        Log.i(tag, message);
    }

    /** Logs an error that was caught and handled, at error level. */
    public void logException(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    /** Logs a message at warning level. */
    public void logWarning(String message) {
        Log.w(tag, message);
    }

    /** Logs a message at info level. */
    public void log(String message) {
        Log.i(tag, message);
    }
}
