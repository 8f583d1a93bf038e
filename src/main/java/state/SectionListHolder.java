package state;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list in sections: each item is a LoadResult of a section header and its rows. The view reports
 * the rows the user taps through itemClicks.
 */
public class SectionListHolder extends StateHolder {
    public final PublishSubject<Object> itemClicks = PublishSubject.create();
    public List items = new ArrayList();

    public SectionListHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setItems(List items) {
        this.items = items;
        setValue(items);
    }
}
