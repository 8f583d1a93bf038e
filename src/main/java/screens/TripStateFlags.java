package screens;

/** The trip screen's state switches. */
public final class TripStateFlags {
    /** Whether the screen reacts to trip updates. */
    public boolean enabled;
}
