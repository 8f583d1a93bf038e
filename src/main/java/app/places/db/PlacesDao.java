/*
 * Keeps saved places in memory and mirrors each one as a JSON string in a private preferences
 * file, keyed by its id. The constructor loads every stored entry into the in-memory map in
 * ascending id order and seeds the change stream with that list. insert and delete update the map,
 * queue the file write and then publish a fresh copy of the values. encode and decode use the same
 * JSON keys, and text reads a field that may be absent as null.
 */
package app.places.db;

import android.content.SharedPreferences;

import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;
import app.places.LocalStorage;
import app.places.model.SavedPlace;
import app.util.LocationUtils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The saved places by id, in the order they were first saved (ids are given in that order); kept on the device, one
 * entry per id in the "saved_places" storage, so a new process finds them again.
 */
public final class PlacesDao {
    /**
     * Putting an existing id keeps its old position in this map, and a new id goes last.
     */
    public final Map<Integer, SavedPlace> places = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The saved places after each write, the latest first to a new subscriber. */
    public final BehaviorSubject<List<SavedPlace>> changes;
    public final SharedPreferences storage;

    public PlacesDao(LocalStorage storage) {
        this.storage = storage.open("saved_places");
        // The TreeMap sorts the loaded ids numerically: keys "10" and "2" load as 2, then 10,
        // whatever order getAll returns them in.
        Map<Integer, SavedPlace> kept = new TreeMap<>();
        for (Map.Entry<String, ?> entry : this.storage.getAll().entrySet()) {
            // Every key must be an integer string; any other key throws NumberFormatException and
            // construction fails.
            int id = Integer.parseInt(entry.getKey());
            kept.put(id, decode(id, (String) entry.getValue()));
        }
        places.putAll(kept);
        // Each emission is a new list, so later changes to the map do not alter a list already
        // handed out.
        changes = BehaviorSubject.createDefault(new ArrayList<>(places.values()));
    }

    /** Saves the place, replacing the one with its id if there is one. */
    public void insert(SavedPlace place) {
        places.put(place.id, place);
        // apply() writes to disk in the background, so readers of places see the change before the
        // file has it.
        storage.edit().putString(String.valueOf(place.id), encode(place)).apply();
        changes.onNext(new ArrayList<>(places.values()));
    }

    /** Forgets the place with this id; nothing happens when there is none. */
    public void delete(int id) {
        places.remove(id);
        storage.edit().remove(String.valueOf(id)).apply();
        changes.onNext(new ArrayList<>(places.values()));
    }

    private static String encode(SavedPlace saved) {
        try {
            Address3 address = saved.place.address;
            // org.json drops a key whose value is null, so null fields are simply absent, and
            // text() reads them back as null.
            JSONObject json = new JSONObject().put("instructions", saved.instructions).put("savedAt", saved.savedAt)
                    .put("type", saved.place.type.name());
            if (address != null) {
                JSONObject kept = new JSONObject().put("title", address.title).put("fullText", address.fullText)
                        .put("addressDetails", address.addressDetails).put("comment", address.comment);
                if (address.point != null) {
                    // Coordinates are stored only with a point, so decode takes the presence of
                    // latitude to mean longitude is there too.
                    kept.put("latitude", address.point.latitude).put("longitude", address.point.longitude);
                }
                json.put("address", kept);
            }
            return json.toString();
        } catch (JSONException e) {
            // A JSON failure surfaces as IllegalArgumentException instead of a checked exception.
            throw new IllegalArgumentException(e);
        }
    }

    private static SavedPlace decode(int id, String stored) {
        try {
            JSONObject json = new JSONObject(stored);
            AddressBuilder place = new AddressBuilder(AddressType.valueOf(json.getString("type")));
            JSONObject kept = json.optJSONObject("address");
            if (kept != null) {
                Address3 address = new Address3();
                address.title = text(kept, "title");
                address.fullText = text(kept, "fullText");
                address.addressDetails = text(kept, "addressDetails");
                address.comment = text(kept, "comment");
                if (kept.has("latitude")) {
                    address.point = new GeoPoint(kept.getDouble("latitude"), kept.getDouble("longitude"));
                    place.location = LocationUtils.toLocation(address.point, 0f);
                }
                place.address = address;
                // The builder's title is taken from the stored address, so the two match after a
                // reload.
                place.title = address.title;
            }
            return new SavedPlace(id, place, text(json, "instructions"), json.getLong("savedAt"));
        } catch (JSONException e) {
            // One malformed stored entry makes the whole load in the constructor fail.
            throw new IllegalArgumentException(e);
        }
    }

    private static String text(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getString(key);
    }
}
