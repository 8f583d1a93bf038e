package app.dialogs;

import app.ui.panel.Sheet;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/**
 * The sheet part of a screen model: the sheet shown on the screen's view, and what its actions
 * produced when the user closed it (dismissEvents).
 */
public class DialogView extends StateHolder {
    public final PublishSubject<Object> dismissEvents = PublishSubject.create();

    public DialogView(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
        this.visible = false;
    }

    /** Shows the sheet, replacing any sheet shown before. */
    public void show(Sheet sheet) {
        setValue(sheet);
        setVisible(true);
    }

    public void dismiss() {
        setValue(null);
        setVisible(false);
    }

    /** Called by the view when the user closed the sheet; a non-null result goes to dismissEvents. */
    public void onDismissed(Object result) {
        dismiss();
        if (result != null) {
            dismissEvents.onNext(result);
        }
    }
}
