package app.images;

import android.net.Uri;

/** Where an image is loaded from. */
public final class ImageSource {
    public final Uri uri;

    public ImageSource(Uri uri) {
        this.uri = uri;
    }
}
