package verification;

import android.widget.TextView;

/** The sign-in step where the user types the code received; its code field shows the errors. */
public class CodeCheckStep {
    /** The field the code is typed into. */
    public TextView codeView;
}
