package app.logging;

import app.logsinks.LogSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The places log lines are written to besides the Android log (a console sink when debugging). */
public final class LogSinkRegistry {
    public static final LogSinkRegistry instance = new LogSinkRegistry();

    public final List<LogSink> sinks = new CopyOnWriteArrayList<>();

    private LogSinkRegistry() {
    }
}
