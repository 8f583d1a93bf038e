/*
 * Shows a details row's subtitle, collapsing its view when the text is null or empty.
 */
package viewholders;

import android.view.View;
import android.widget.TextView;

import widgets.TextWidget;

/** The subtitle of a details row, hidden without one. */
public final class SubtitleTextView implements TextWidget {
    public final TextView view;

    public SubtitleTextView(TextView view) {
        this.view = view;
    }

    @Override
    public void setText(CharSequence text) {
        view.setText(text);
        // GONE frees the row's space rather than leaving a blank gap, and an empty string hides it
        // just as null does.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
