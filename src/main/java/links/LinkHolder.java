package links;

/** Holds a link's URL. */
public final class LinkHolder {
    public final Object url;

    public LinkHolder(String url) {
        this.url = url;
    }
}
