package destination;

import java.util.List;

/** The destinations of a trip, in order, as the offer screen lists them. */
public final class DestinationList {
    public final List places;

    public DestinationList(List places) {
        this.places = places;
    }
}
