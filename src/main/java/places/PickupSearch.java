package places;

import io.reactivex.rxjava3.core.Observable;

/** Searches places for the pickup field. */
public interface PickupSearch {
    Observable search(String query);
}
