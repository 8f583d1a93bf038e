package field;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text field inside a TextInputLayout; the layout is looked up through its parents. */
public class InputFieldView extends AppCompatEditText {
    public InputFieldView(Context context) {
        super(context);
    }

    public InputFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
