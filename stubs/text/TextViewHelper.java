// Stand-in for emoji2's EmojiTextViewHelper internals (emoji2-views-helper is not on the class path).
package text;

import android.widget.TextView;

/** Helps a TextView show emoji; holds the view it helps. */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
