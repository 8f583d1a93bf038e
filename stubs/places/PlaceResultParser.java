// Stand-in for the Places SDK's fetch-place response parser (the Places SDK is not served here).
package places;

/** Reads the place out of a fetch-place answer; the answer already is the place here. */
public final class PlaceResultParser {
    public Object parse(Object response) {
        return response;
    }
}
