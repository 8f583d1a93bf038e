/*
 * A plain AppCompat image view type; one constructor serves creation in code, the other layout
 * inflation with attributes.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image of a screen. */
public class ImageWidget extends AppCompatImageView {
    public ImageWidget(Context context) {
        super(context);
    }

    public ImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
