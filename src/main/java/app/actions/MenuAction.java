package app.actions;

/** What a main-menu event asks for. */
public enum MenuAction {
    EXIT,
    ENABLE_PUSH_NOTIFICATIONS
}
