package app.util;

import java.util.ArrayList;
import java.util.List;

/** Copies the places of a result buffer into a list that outlives the buffer. */
public final class i {
    private i() {
    }

    /** The buffer's places (placedata.PlaceData), in order, as addresses the Google source found ("google:" and the place's id). */
    public static List<Object> g(Iterable<?> buffer) {
        List<Object> items = new ArrayList<>();
        for (Object item : buffer) {
            app.model.Address2 address = new app.model.Address2();
            address.sourceId = "google:" + ((placedata.PlaceData) item).id;
            address.place = placemapping.PlaceMapper.toPlaceDetails((placedata.PlaceData) item);
            items.add(address);
        }
        return items;
    }
}
