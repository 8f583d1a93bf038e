// Stand-in for the Google Places SDK's place (the SDK is not served).
package placedata;

/** A place: id, name, address and point. */
public final class PlaceData {
    public final String id;
    public final String name;
    public final String address;
    public final double latitude;
    public final double longitude;

    public PlaceData(String id, String name, String address, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
