package app.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A clickable text action of a screen (a toolbar or footer action). */
public class ActionWidget extends AppCompatTextView {
    public ActionWidget(Context context) {
        super(context);
    }

    public ActionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
