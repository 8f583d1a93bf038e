package app.signup;

import java.util.function.Function;

/**
 * A dialog asked for by name. It stays pending until a choice is made; dialog is the dialog shown
 * for it on the current view (null while none is shown), made by dialogFactory from that view.
 */
public final class DialogRequest {
    public final String requestName;
    public final Function dialogFactory;
    public Object dialog;

    public DialogRequest(String requestName, Function dialogFactory) {
        this.requestName = requestName;
        this.dialogFactory = dialogFactory;
    }
}
