package app.timeline;

import android.view.View;

/** The timeline strip of a list row (a dot and its connecting line), found by its id under the row's view. */
public final class TimelineView {
    public final View view;
    /** Which part of the line the row shows (start, middle, end ...), as the binder reads it. */
    public final int segment;

    public TimelineView(View root, int viewId, int segment) {
        this.view = root.findViewById(viewId);
        this.segment = segment;
    }
}
