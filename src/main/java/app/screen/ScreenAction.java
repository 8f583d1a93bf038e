package app.screen;

/** Options of a launch message screen (TripWorker), set with setOption or addFlag. */
public enum ScreenAction {
    /** Value: the TextMessage to show. */
    SET_TEXTS,
    /** Flag: show the demo picture. */
    SHOW_DEMO_IMAGE,
    /** Value: whether the "update available" switch is shown. */
    SHOW_UPDATE_AVAILABLE_SWITCH,
    /** Value: the list of PromptActions offered as buttons. */
    SHOW_OPERATIONS,
    /** Value: whether a progress indicator is shown. */
    SHOW_PROGRESS
}
