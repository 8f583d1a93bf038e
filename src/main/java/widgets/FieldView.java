package widgets;

import android.view.View;

/** A labelled field of a list row, found by its id under the row's view. */
public class FieldView {
    public final View view;
    /** How the binder styles the field (0 plain). */
    public final int style;

    public FieldView(View root, int viewId, int style) {
        this.view = root.findViewById(viewId);
        this.style = style;
    }
}
