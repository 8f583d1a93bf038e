package app.ui;

/** What a message event asks the code screen to do with its message line. */
public enum MessageEventType {
    SET_MESSAGE
}
