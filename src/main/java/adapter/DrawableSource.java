package adapter;

import android.graphics.drawable.Drawable;

/** Gives the drawable a row or image view shows, built once from the drawable it was made with. */
public final class DrawableSource {
    public final Drawable drawable;

    public DrawableSource(Drawable drawable) {
        this.drawable = drawable;
    }
}
