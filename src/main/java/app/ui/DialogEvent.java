package app.ui;

/** The commands of the launch dialog's view (startup and update screen): texts, progress, buttons, switch, image. */
public enum DialogEvent {
    SET_TEXTS,
    SHOW_PROGRESS,
    SHOW_OPERATIONS,
    SHOW_UPDATE_AVAILABLE_SWITCH,
    SHOW_PROD_IMAGE
}
