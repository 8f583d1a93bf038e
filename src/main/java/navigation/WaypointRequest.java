package navigation;

/**
 * Asks to edit a route point. Kind 1 edits the dropoff, 2 adds or edits a stop at index, 3 edits
 * the pickup.
 */
public final class WaypointRequest {
    public final int kind;
    /** The point's index; -1 when the kind names the point. */
    public final int index;

    public WaypointRequest(int kind) {
        this(kind, -1);
    }

    public WaypointRequest(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}
