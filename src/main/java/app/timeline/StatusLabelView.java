package app.timeline;

import android.widget.TextView;

import styles.StatusLevel;

/** A row's description text, coloured by its status level: green for success, red for error. */
public final class StatusLabelView {
    public final TextView view;
    /** The colour the text had when bound, used for the NORMAL level. */
    public final int normalColor;

    public StatusLabelView(TextView view) {
        this.view = view;
        this.normalColor = view.getCurrentTextColor();
    }

    public void setText(String text) {
        view.setText(text);
    }

    public void setLevel(StatusLevel level) {
        int color;
        if (level == StatusLevel.SUCCESS) {
            color = 0xFF388E3C;
        } else if (level == StatusLevel.ERROR) {
            color = 0xFFD32F2F;
        } else {
            color = normalColor;
        }
        view.setTextColor(color);
    }
}
