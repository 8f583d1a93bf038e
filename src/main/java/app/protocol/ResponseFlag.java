package app.protocol;

/** How an AuthResponseMessage treats the current session: start a new one, continue it, or continue and reset the client's session data. */
public enum ResponseFlag {
    NEW,
    CONTINUE,
    RESET
}
