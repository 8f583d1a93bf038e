package app.display;

import android.widget.ImageView;

import app.images.ImageSource;

/** Loads images into one ImageView. */
public final class ImageLoader {
    public final ImageView imageView;

    public ImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Shows the image at the source's uri; a null uri clears the view. */
    public void load(ImageSource source) {
        imageView.setImageURI(source.uri);
    }
}
