/*
 * Wraps one TextView of a card and forwards visibility, text, hint and style calls straight to it,
 * so the card binder never touches the TextView itself.
 */
package widgets;

import android.view.View;
import android.widget.TextView;

import style.TextStyle;

/** One text of a card's layout. */
public final class CardText {
    public final TextView view;

    public CardText(TextView view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden text takes no room in the card's layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    /** Shown while the text is empty. */
    public void setPlaceholder(CharSequence text) {
        view.setHint(text);
    }

    public void setStyle(TextStyle style) {
        // Only the style's colour is applied to the view.
        view.setTextColor(style.color);
    }
}
