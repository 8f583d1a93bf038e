package app.viewstate;

/** Keys of what the about screen shows: the app's name and its store link. */
public enum AboutViewState {
    SET_APP_NAME,
    SET_APP_LINK,
}
