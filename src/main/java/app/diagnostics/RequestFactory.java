package app.diagnostics;

import app.theme.ThemeHolder;

/** What the session's requests are built with; holds the theme the server sent on connect. */
public final class RequestFactory {
    public final ThemeHolder themeHolder;

    public RequestFactory(ThemeHolder themeHolder) {
        this.themeHolder = themeHolder;
    }
}
