package app.maps;

import java.util.List;

/** The server's answer for a place search: the places found, or null. */
public final class PlaceListResponse {
    public List places;
}
