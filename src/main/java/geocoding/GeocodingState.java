package geocoding;

/** The state of a geocoding screen: its kind (0 while searching) and the current set of results. */
public final class GeocodingState {
    public int kind;
    public Object current;
}
