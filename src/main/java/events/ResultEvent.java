package events;

/** How a result screen ends: with its success or its error state. */
public enum ResultEvent {
    SHOW_SUCCESS,
    SHOW_ERROR
}
