package app.signup;

import java.util.List;
import java.util.function.Function;

/**
 * A dialog asked for by name. It stays pending until a choice is made; dialog is the dialog shown
 * for it on the current view (null while none is shown), made by dialogFactory from that view.
 */
public final class DialogRequest {
    public final String requestName;
    public final Function dialogFactory;
    public Object dialog;
    /** For a dialog described by its contents: 1 a message dialog (title, message, buttons), 0 the location features dialog (params). */
    public int kind;
    public String title;
    public String message;
    /** The buttons (screen.ButtonLabel) of a message dialog. */
    public List buttons;
    /** An image shown above the texts; null for none. */
    public Object image;
    /** What the location features dialog shows (an app.locationdialog.LocationDialogParams). */
    public Object params;

    public DialogRequest(String requestName, Function dialogFactory) {
        this.requestName = requestName;
        this.dialogFactory = dialogFactory;
    }

    /** A dialog described by its contents, which the view (a DialogHost) builds. */
    public DialogRequest(String requestName, int kind, String title, String message, List buttons, Object image, Object params) {
        this.requestName = requestName;
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.image = image;
        this.params = params;
        this.dialogFactory = view -> ((DialogHost) view).showDialog(this);
    }

    /** A view that shows the dialogs described by their contents. */
    public interface DialogHost {
        Object showDialog(DialogRequest request);
    }
}
