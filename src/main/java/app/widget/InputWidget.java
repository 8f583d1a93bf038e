/*
 * A plain AppCompat text input type; one constructor serves creation in code, the other layout
 * inflation with attributes.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text input of a screen. */
public class InputWidget extends AppCompatEditText {
    public InputWidget(Context context) {
        super(context);
    }

    public InputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
