package card;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import widgets.FlocashSheet;

/** Loads images from their url into views. */
public final class Images {
    private Images() {
    }

    /** Loads the image at url into the sheet's image view. */
    public static void load(Context context, String url, FlocashSheet target) {
        Glide.with(context).load(url).into((ImageView) target.view);
    }
}
