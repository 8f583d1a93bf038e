package data;

import io.reactivex.rxjava3.core.Completable;

/** Access to stored items. */
public interface ItemDao {
    /** Deletes one item. */
    Completable delete(Object item);
}
