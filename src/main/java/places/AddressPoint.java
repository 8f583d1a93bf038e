package places;

/** A place suggested by the places provider; resolved by its place id when picked. */
public final class AddressPoint implements Waypoint {
    public final String placeId;
    public final String label;
    /** The same as placeId, under the name the address screen reads it by. */
    public final String id;

    public AddressPoint(String placeId, String label) {
        this.placeId = placeId;
        this.id = placeId;
        this.label = label;
    }

    @Override
    public StopLocation type() {
        return StopLocation.PLACE;
    }

    @Override
    public String label() {
        return label;
    }
}
