package app.webview;

/** The events of the web screen: it is closed, or its page asks to open a link. */
public enum UrlEventType {
    CLOSE,
    OPEN_URL
}
