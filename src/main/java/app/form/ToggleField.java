package app.form;

import app.signup.Listener;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/**
 * The image picker of a screen model. The presenter hands it an image source: a registered
 * listener (the view) gets it at once, otherwise it waits in pending. The picked images come back
 * through results.
 */
public class ToggleField extends StateHolder {
    public final PublishSubject<Object> results = PublishSubject.create();
    public Listener listener;
    public Object pending;

    public ToggleField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    /** Registers the view's listener; a source that waited in pending is delivered now. */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null && pending != null) {
            Object source = pending;
            pending = null;
            listener.deliver((app.signup.ImageSource) source);
        }
    }
}
