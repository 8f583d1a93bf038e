package app.messages;

/** What every fare has: whether it is available, and whether it may still be picked while disabled. */
public class BaseFare {
    public AvailabilityStatus status;
    /** Whether the fare may be picked even while DISABLED. */
    public boolean selectableWhenDisabled;
}
