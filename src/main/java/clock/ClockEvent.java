package clock;

/** Events of the device clock that screens react to. */
public enum ClockEvent {
    TIME_CHANGED
}
