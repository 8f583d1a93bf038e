// Stand-in for the Places SDK's call manager (the Places SDK is not served here), with the places Google's
// places service knows here (none unless a test gives them), which its calls are answered from.
package app.placesapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import placedata.PlaceData;

/** Keeps the calls a client has queued; b is the queue. */
public final class PlacesApiManager {
    /** The places the places service knows. */
    public static final List<PlaceData> places = new CopyOnWriteArrayList<>();
    /** How far from the device a place counts as where the device is (metres). */
    public static final float CURRENT_PLACE_RANGE = 1000f;

    public final Queue b = new Queue();
    public final Context context;

    public PlacesApiManager(Context context) {
        this.context = context;
    }

    /** The known places within range of the device's last known location, nearest first; none without a location. */
    public List<Object> currentPlaces() {
        Location here = context.getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        List<Object> found = new ArrayList<>();
        if (here == null) {
            return found;
        }
        places.stream().filter(place -> distance(here, place) <= CURRENT_PLACE_RANGE)
                .sorted(Comparator.comparingDouble(place -> distance(here, place))).forEach(found::add);
        return found;
    }

    /** The known place with that id, or null. */
    public PlaceData find(String placeId) {
        return places.stream().filter(place -> place.id.equals(placeId)).findFirst().orElse(null);
    }

    private static float distance(Location here, PlaceData place) {
        float[] metres = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(), place.latitude, place.longitude, metres);
        return metres[0];
    }

    /** The calls queued, with their priority. */
    public static final class Queue {
        public final List<Object> calls = new ArrayList<>();

        /** Queues a call; it runs when its answer is watched. */
        public synchronized void d(int priority, Object call) {
            calls.add(call);
        }
    }
}
