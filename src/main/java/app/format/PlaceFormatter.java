package app.format;

import app.model.AddressBuilder;

/** Writes a place as the one-line text the order screens show: its title, else its subtitle. */
public final class PlaceFormatter {
    public String format(AddressBuilder place) {
        if (place == null) {
            return "";
        }
        if (place.title != null && !place.title.isEmpty()) {
            return place.title;
        }
        return place.subtitle != null ? place.subtitle : "";
    }
}
