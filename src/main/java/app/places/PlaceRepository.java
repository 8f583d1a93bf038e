package app.places;

/** The passenger's saved places. */
public final class PlaceRepository {
}
