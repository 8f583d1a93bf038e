package screens;

import app.logging.EventTracker;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

/** Presenter of a list screen: refresh rebuilds the list's items and publishes them on items. */
public abstract class ListPresenter {
    public final EventTracker log = EventTracker.forClass(getClass());
    /** The items the list shows, latest first to new subscribers. */
    public final BehaviorSubject<List> items = BehaviorSubject.create();

    /** The items to show now. */
    protected abstract List buildItems();

    /** Rebuilds the items and publishes them. */
    public void refresh() {
        items.onNext(buildItems());
    }
}
