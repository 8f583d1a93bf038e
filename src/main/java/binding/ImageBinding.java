package binding;

import android.graphics.drawable.Drawable;

/** An image row: the drawable it shows. */
public class ImageBinding {
    public final Drawable drawable;

    public ImageBinding(Drawable drawable) {
        this.drawable = drawable;
    }
}
