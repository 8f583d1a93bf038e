package viewholders;

import android.view.View;
import android.widget.ImageView;

import app.places.IntKey;

/** An image view that shows the drawable an IntKey names; a null key clears it. */
public final class IconKeyImageView {
    public final ImageView view;

    public IconKeyImageView(ImageView view) {
        this.view = view;
    }

    public void setIconKey(IntKey key) {
        if (key != null) {
            view.setImageResource(key.value);
        } else {
            view.setImageDrawable(null);
        }
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
