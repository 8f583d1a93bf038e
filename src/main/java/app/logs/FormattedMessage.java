package app.logs;

import app.logsinks.LogSink;

/** A log line as a "{}" pattern and its arguments, formatted by the sink it is written to. */
public final class FormattedMessage implements Loggable {
    public final String pattern;
    public final Object[] args;

    public FormattedMessage(String pattern, Object[] args) {
        this.pattern = pattern;
        this.args = args;
    }

    @Override
    public void writeTo(LogSink sink) {
        sink.print(pattern, args);
    }
}
