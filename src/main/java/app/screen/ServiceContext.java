package app.screen;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/**
 * A list of a screen model (the trips or services it offers): its items, shown on the view its
 * mapper picks, the clicks on an item (tripList) and the clicks on "show more" (showMoreControl).
 */
public class ServiceContext extends StateHolder {
    public final PublishSubject<Object> tripList = PublishSubject.create();
    public final PublishSubject<Object> showMoreControl = PublishSubject.create();

    public ServiceContext(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    /** Replaces the list's items. */
    public void setItems(List items) {
        setValue(items);
    }
}
