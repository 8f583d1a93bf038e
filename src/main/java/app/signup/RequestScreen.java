package app.signup;

import view.DialogAction;
import view.DialogHandle;

/** A screen that shows dialogs: the action chosen in one of its dialogs reaches onDialogAction. */
public abstract class RequestScreen<T> extends ScreenController<T> {
    public RequestScreen(Object context) {
        super(context);
    }

    /** Handles the action chosen in the dialog opened for requestName; a screen without dialogs ignores it. */
    public void onDialogAction(String requestName, DialogAction action, DialogHandle dialog) {
    }
}
