package app.media;

/** A profile picture: where it is loaded from. */
public final class Avatar {
    public final String url;

    public Avatar(String url) {
        this.url = url;
    }
}
