package app.image;

import android.net.Uri;

/** Where an image is read from. */
public final class ImageUrl {
    public final Uri uri;

    private ImageUrl(Uri uri) {
        this.uri = uri;
    }

    public static ImageUrl of(Uri uri) {
        return new ImageUrl(uri);
    }
}
