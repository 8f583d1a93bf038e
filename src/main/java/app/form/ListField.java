package app.form;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import state.ScreenModel;
import state.StateHolder;

/**
 * A list field: its items, how each row's title and subtitle are read from an item, and the items
 * the user picks (selections).
 */
public class ListField extends StateHolder {
    public final PublishSubject<Object> selections = PublishSubject.create();
    public Function titleMapper;
    public Function subtitleMapper;
    public List items = new ArrayList();
    /** The item shown as chosen, or null. */
    public Object selectedItem;

    public ListField(ScreenModel owner, java.util.function.Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setTitleMapper(Function titleMapper) {
        this.titleMapper = titleMapper;
    }

    public void setSubtitleMapper(Function subtitleMapper) {
        this.subtitleMapper = subtitleMapper;
    }

    public void setItems(List items) {
        this.items = items;
        setValue(items);
    }

    public void setSelectedItem(Object item) {
        this.selectedItem = item;
        render();
    }

    /** Called by the view when the user picks an item. */
    public void select(Object item) {
        selections.onNext(item);
    }
}
