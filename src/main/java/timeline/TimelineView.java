package timeline;

import android.widget.TextView;

import db.NavigatableLabel;

import styles.TimelineStyle;

/** The timeline text of a ride row, with its drawing style. */
public class TimelineView extends NavigatableLabel {
    public TimelineStyle style = TimelineStyle.NORMAL;

    public TimelineView(TextView textView) {
        super(textView);
    }

    public void setStyle(TimelineStyle style) {
        this.style = style;
        textView.invalidate();
    }
}
