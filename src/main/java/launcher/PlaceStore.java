package launcher;

import app.navigation.NavigationInfo;
import app.places.IntKey;

import java.util.List;

/** The launcher's shortcuts: the ids of those published, and publishing one. */
public interface PlaceStore {
    List getAll();

    void savePlace(String id, String shortLabel, String longLabel, IntKey icon, int rank, NavigationInfo navigation);
}
