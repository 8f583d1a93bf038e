package app.trip;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The trip total screen's summary of a finished trip's price. */
public class TripTotalState extends FrameLayout {
    public TripTotalState(Context context) {
        super(context);
    }

    public TripTotalState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
