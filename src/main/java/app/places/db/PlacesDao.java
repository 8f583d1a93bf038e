package app.places.db;

import app.places.model.SavedPlace;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/** The saved places by id, in the order they were first saved. */
public final class PlacesDao {
    public final Map<Integer, SavedPlace> places = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The saved places after each write, the latest first to a new subscriber. */
    public final BehaviorSubject<List<SavedPlace>> changes = BehaviorSubject.createDefault(new ArrayList<>());

    /** Saves the place, replacing the one with its id if there is one. */
    public void insert(SavedPlace place) {
        places.put(place.id, place);
        changes.onNext(new ArrayList<>(places.values()));
    }

    /** Forgets the place with this id; nothing happens when there is none. */
    public void delete(int id) {
        places.remove(id);
        changes.onNext(new ArrayList<>(places.values()));
    }
}
