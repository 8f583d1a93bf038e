package fields;

import app.places.IntKey;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A text line of a screen with an optional icon and hint; the view shows its latest state. */
public class TextField {
    public final BehaviorSubject<String> text = BehaviorSubject.createDefault("");
    public IntKey icon;
    public IntKey hint;

    public void setText(String value) {
        text.onNext(value == null ? "" : value);
    }

    public void setValue(String value) {
        setText(value);
    }

    public void setIcon(IntKey icon) {
        this.icon = icon;
    }

    public void setHint(IntKey hint) {
        this.hint = hint;
    }
}
