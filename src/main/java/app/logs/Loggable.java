package app.logs;

import app.logsinks.LogSink;

import logmessage.LogEvent;

/** A log entry that writes its text to a sink only when asked; usable wherever a LogEvent is logged. */
public interface Loggable extends LogEvent {
    void writeTo(LogSink sink);

    @Override
    default void accept(printer.LogPrinter printer) {
        writeTo(printer::print);
    }
}
