package viewholders;

import android.view.View;
import android.widget.TextView;

import widgets.TextWidget;

/** The title of a details row, with a note shown next to it (hidden without one). */
public final class TitleTextView implements TextWidget {
    public final TextView title;
    public final TextView note;

    public TitleTextView(TextView title, TextView note) {
        this.title = title;
        this.note = note;
    }

    @Override
    public void setText(CharSequence text) {
        title.setText(text);
    }

    public void setNote(CharSequence text) {
        note.setText(text);
        note.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
