// Stand-in for androidx.cardview's CardViewDelegate (package-private in the library).
package card;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The card view as its background sees it. */
public interface CardHost {
    Drawable getDrawable();

    View getView();

    /** Sets the card's padding for the shadow, in pixels. */
    void applyShadowPadding(int left, int top, int right, int bottom);
}
