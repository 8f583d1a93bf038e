// Stand-in for the Google Places SDK: one place's details from an autocomplete answer.
package app.predictions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A place's id, position, texts and viewport (the texts and viewport may be null). */
public final class PlaceDetails {
    private final String placeId;
    private final LatLng location;
    private final CharSequence primaryText;
    private final CharSequence secondaryText;
    private final LatLngBounds viewport;

    public PlaceDetails(String placeId, LatLng location, CharSequence primaryText, CharSequence secondaryText,
            LatLngBounds viewport) {
        this.placeId = placeId;
        this.location = location;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.viewport = viewport;
    }

    public String placeId() {
        return placeId;
    }

    public LatLng location() {
        return location;
    }

    public CharSequence primaryText() {
        return primaryText;
    }

    public CharSequence secondaryText() {
        return secondaryText;
    }

    public LatLngBounds viewport() {
        return viewport;
    }
}
