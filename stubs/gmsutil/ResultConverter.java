// Stand-in for play-services' result converter used by the Places SDK (not served here).
package gmsutil;

import places.PlaceResultParser;

/** Turns a call's raw answer into its result with the parser. */
public final class ResultConverter {
    public final PlaceResultParser parser;

    public ResultConverter(PlaceResultParser parser) {
        this.parser = parser;
    }

    public Object convert(Object response) {
        return parser.parse(response);
    }
}
