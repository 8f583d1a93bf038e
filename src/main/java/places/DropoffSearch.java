package places;

import io.reactivex.rxjava3.core.Observable;

/** Searches places for the dropoff field. */
public interface DropoffSearch {
    Observable search(String query);
}
