package app.passenger.ui;

import android.widget.ImageView;

import app.binding.ValueView;

/** A row that shows one image. */
public final class ImageBinding implements ValueView {
    public final ImageView imageView;

    public ImageBinding(ImageView imageView) {
        this.imageView = imageView;
    }
}
