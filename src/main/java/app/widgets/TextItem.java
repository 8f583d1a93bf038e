package app.widgets;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * One text line of a card the view shows: its label text, an optional value text next to it, and
 * whether it shows. The view follows the subjects.
 */
public final class TextItem {
    public final BehaviorSubject<String> text = BehaviorSubject.createDefault("");
    public final BehaviorSubject<String> value = BehaviorSubject.createDefault("");
    public final BehaviorSubject<Boolean> visible = BehaviorSubject.createDefault(Boolean.TRUE);

    public void setText(String text) {
        this.text.onNext(text != null ? text : "");
    }

    /** Sets the value text; the same as setText for a line that only has a value. */
    public void setValue(String value) {
        this.value.onNext(value != null ? value : "");
    }

    public void setVisible(boolean visible) {
        this.visible.onNext(visible);
    }
}
