package action;

/** Commands a screen sends to its view: OPEN_URL opens its payload, a link, in the browser. */
public enum UiAction {
    OPEN_URL
}
