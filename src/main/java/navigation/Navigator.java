package navigation;

import io.reactivex.rxjava3.core.Completable;

/** Moves the ride shown on the map to another stop. */
public interface Navigator {
    Completable navigateTo(Object stop, String stopId, boolean longRoute);
}
