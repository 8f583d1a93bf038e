package app.ui;

/** A link target: the url a tap opens, or null when there is none. */
public class RouteBuilder {
    public String url;
}
