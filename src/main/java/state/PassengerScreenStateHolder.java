package state;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list holder: the items a list view shows and the selected one. The list view reads items and
 * selected when bound and reports a user's choice through onItemSelected, which selections emits.
 */
public class PassengerScreenStateHolder extends StateHolder {
    public List items = new ArrayList();
    public Object selected;
    public final PublishSubject selections = PublishSubject.create();

    public PassengerScreenStateHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
        render();
    }

    public void select(Object item) {
        this.selected = item;
        render();
    }

    public void onItemSelected(Object item) {
        this.selected = item;
        selections.onNext(item);
    }
}
