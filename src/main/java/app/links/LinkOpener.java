package app.links;

/** Opens a link (a web page or an app screen's address). */
public interface LinkOpener {
    void open(String url);
}
