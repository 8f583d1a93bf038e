package data;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/** A store of items, reached through its dao. */
public final class ItemStore {
    public final ItemDao dao;
    /** The items the store holds now (a list), replayed to each new observer and pushed on each change. */
    public final BehaviorSubject<List<Object>> items = BehaviorSubject.createDefault(new ArrayList<>());

    public ItemStore(ItemDao dao) {
        this.dao = dao;
    }

    /** The store's items now and on each change. */
    public BehaviorSubject observeItems() {
        return items;
    }
}
