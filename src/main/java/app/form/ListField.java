package app.form;

import android.view.ViewGroup;
import android.widget.TextView;

import app.config.ItemType;
import app.list.ListItem;

import io.reactivex.rxjava3.functions.Function;

import items.PaymentItemHolder;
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

    /** Shows the items on a bound list view (a ViewGroup): each item's title and subtitle; tapping an item (not a header) picks it. */
    @Override
    public void render() {
        super.render();
        if (!(view instanceof ViewGroup) || titleMapper == null) {
            return;
        }
        ViewGroup list = (ViewGroup) view;
        list.removeAllViews();
        try {
            // The chosen row is a section's (the headers before it, less one) position among its rows.
            int section = -1;
            int position = 0;
            for (Object item : items) {
                TextView title = new TextView(list.getContext());
                title.setText((CharSequence) titleMapper.apply(item));
                list.addView(title);
                if (!(item instanceof ListItem && ((ListItem) item).getType() == ItemType.HEADER)) {
                    title.setSelected(selectedItem instanceof PaymentItemHolder
                            && ((PaymentItemHolder) selectedItem).section == section
                            && ((PaymentItemHolder) selectedItem).position == position);
                    position++;
                    title.setOnClickListener(row -> select(item));
                } else {
                    section++;
                    position = 0;
                }
                CharSequence subtitle = subtitleMapper == null ? "" : (CharSequence) subtitleMapper.apply(item);
                if (subtitle.length() > 0) {
                    TextView second = new TextView(list.getContext());
                    second.setText(subtitle);
                    list.addView(second);
                }
            }
        } catch (Throwable e) {
            throw new IllegalStateException("ListField: an item's row can't be read", e);
        }
    }

    /** Called by the view when the user picks an item. */
    public void select(Object item) {
        selections.onNext(item);
    }
}
