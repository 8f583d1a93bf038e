package stops;

import java.util.List;

/** The stops being edited: pickup first, drop-off last. */
public final class StopsState {
    public final List<Object> stops;

    public StopsState(List<Object> stops) {
        this.stops = stops;
    }
}
