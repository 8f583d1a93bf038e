/*
 * A plain RecyclerView type; one constructor serves creation in code, the other layout inflation
 * with XML attributes.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list of a screen. */
public class ListWidget extends RecyclerView {
    public ListWidget(Context context) {
        super(context);
    }

    public ListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
