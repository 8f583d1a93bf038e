package app.messages;

/** How the passenger's session runs: for real, or as a demo with nothing ordered. */
public enum SessionMode {
    NORMAL,
    DEMO
}
