package app.places.db;

import app.places.model.SavedPlace;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The saved places by id, in the order they were first saved. */
public final class PlacesDao {
    public final Map<Integer, SavedPlace> places = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Saves the place, replacing the one with its id if there is one. */
    public void insert(SavedPlace place) {
        places.put(place.id, place);
    }

    /** Forgets the place with this id; nothing happens when there is none. */
    public void delete(int id) {
        places.remove(id);
    }
}
