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
    /** The same stream as selections, under the name some presenters read it by. */
    public final PublishSubject selection = selections;
    /** Clicks on the list's rows (the row's position or item, as the list view reports it). */
    public final PublishSubject clicks = PublishSubject.create();
    /** Emits when the list view has shown its swipe-to-delete hint. */
    public final PublishSubject swipeDemoShown = PublishSubject.create();
    /** The rows the user chose, under the name some screens read them by (the same subject as clicks). */
    public final PublishSubject selectionSubject = clicks;
    /** The items selected, under the name some screens read them by (the same subject as selections). */
    public final PublishSubject selectionEvents = selections;
    /** What the list view tells of a chosen row (a java.util.function.Consumer), or null. */
    public Object selectionListener;
    /** Positions of rows the user asked to delete. */
    public final PublishSubject deleteRequests = PublishSubject.create();

    public PassengerScreenStateHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
        render();
    }

    public void setOnSelectionListener(Object listener) {
        this.selectionListener = listener;
        render();
    }

    /** Replaces the items with the given list. */
    public void submitList(List items) {
        setItems(items);
    }

    /** Shows the current items again, bringing back a row the view had swiped away. */
    public void restore() {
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
