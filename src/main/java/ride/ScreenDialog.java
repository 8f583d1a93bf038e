package ride;

import view.DialogHandle;

/** A dialog shown on a screen, which can be dismissed. */
public interface ScreenDialog extends DialogHandle {
    void dismiss();
}
