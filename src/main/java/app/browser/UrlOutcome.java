package app.browser;

/** What the web screen does with a link: open it in the external browser, or post it to its own page. */
public enum UrlOutcome {
    OPEN_URL_EXTERNAL,
    POST_URL
}
