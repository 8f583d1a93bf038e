package app.markers;

import adapter.Marker;

/** Ties an item of a list to the marker that shows it. */
public interface MarkerMapper {
    void subscribeTo(Object item, Marker marker);
}
