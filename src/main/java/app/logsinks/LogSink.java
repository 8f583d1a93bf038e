package app.logsinks;

/** Receives one log line as a pattern with "{}" placeholders and its arguments. */
public interface LogSink {
    void print(String pattern, Object[] args);
}
