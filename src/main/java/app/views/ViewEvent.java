package app.views;

/** The commands the phone sign-up screen sends its view. */
public enum ViewEvent {
    SHOW_PROGRESS,
    SHOW_VERIFICATION_ERROR
}
