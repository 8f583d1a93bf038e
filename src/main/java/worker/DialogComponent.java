package worker;

import java.util.function.Function;

import queue.PendingQueue;

import state.ScreenModel;
import state.StateHolder;

/** Dialog part of a screen model: the dialog to show on its view, queued until a view is bound. */
public final class DialogComponent extends StateHolder {
    public final PendingQueue queue;
    public Object dialog;
    /** The options the dialog was shown with, or null. */
    public Object options;

    public DialogComponent(ScreenModel owner, Function viewMapper, PendingQueue queue) {
        super(owner, viewMapper);
        this.queue = queue;
    }

    @Override
    public void bind(Object screenView) {
        super.bind(screenView);
        queue.flush();
    }

    public void show(Object dialog) {
        queue.run(view != null, () -> {
            this.dialog = dialog;
            setValue(dialog);
            setVisible(true);
        });
    }

    /** Shows the dialog and keeps the options it was opened with (null for none). */
    public void show(Object dialog, Object options) {
        show(dialog);
        this.options = options;
    }

    public void hide() {
        setVisible(false);
    }

    /** Drops the dialog and hides it. */
    public void dismiss() {
        this.dialog = null;
        setVisible(false);
    }

    public void close() {
        dismiss();
    }
}
