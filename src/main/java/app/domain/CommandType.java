package app.domain;

/** What a command sent to the server asks for; EXIT tells it the processor is leaving. */
public enum CommandType {
    EXIT
}
