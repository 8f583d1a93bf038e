// Stand-in for Firebase Analytics' internal log channel (the measurement SDK is not served).
package analytics;

import android.util.Log;

/** One log level of the analytics log; service and monitored channels are marked in the text. */
public final class LogChannel {
    private final int priority;
    private final String mark;

    public LogChannel(int priority, String mark) {
        this.priority = priority;
        this.mark = mark;
    }

    public void log(String message) {
        Log.println(priority, "FA", mark + message);
    }

    public void logWithArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logWithTwoArgs(String message, Object arg1, Object arg2) {
        log(message + ": " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
