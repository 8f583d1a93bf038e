package app.loader;

/** An address a loader reads from (model class for URL loaders). */
public class SourceUrl {
    public final String url;

    public SourceUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
