package app.model;

/** A link a screen opens: its address and the title shown for it. */
public final class LinkInfo {
    public final String url;
    public final String title;

    public LinkInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
