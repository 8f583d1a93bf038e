/*
 * A plain AppCompat button type; one constructor serves creation in code, the other layout
 * inflation with XML attributes.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button of a screen. */
public class ButtonWidget extends AppCompatButton {
    public ButtonWidget(Context context) {
        super(context);
    }

    public ButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
