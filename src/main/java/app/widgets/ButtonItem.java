package app.widgets;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A button of a card: its label, a hint under it, and whether it shows. */
public final class ButtonItem {
    public final TextItem label = new TextItem();
    public final TextItem hint = new TextItem();
    public final BehaviorSubject<Boolean> visible = BehaviorSubject.createDefault(Boolean.TRUE);

    public void setVisible(boolean visible) {
        this.visible.onNext(visible);
    }
}
