package adapter;

import android.graphics.drawable.Drawable;

/** A list item that shows one drawable. */
public class DrawableItem {
    public final Drawable drawable;

    public DrawableItem(Drawable drawable) {
        this.drawable = drawable;
    }
}
