package presentation;

/** The entries of the side menu. */
public enum MenuItem {
    SAVED_PLACES,
    APPEARANCE,
    GET_IN_TOUCH,
    UPDATE_AVAILABLE
}
