package model;

/** A place near the user, known by its place id. */
public final class NearbyPlace {
    public final String placeId;
    public final String name;

    public NearbyPlace(String placeId, String name) {
        this.placeId = placeId;
        this.name = name;
    }

    @Override
    public String toString() {
        return "NearbyPlace(placeId=" + placeId + ", name=" + name + ")";
    }
}
