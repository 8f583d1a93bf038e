package app.places;

/** Searches places by text for the address screens. */
public final class PlaceSearch {
}
