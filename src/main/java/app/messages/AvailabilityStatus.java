package app.messages;

/**
 * Whether something offered is available: to everyone, only through a third party, or not at all.
 */
public enum AvailabilityStatus {
    AVAILABLE,
    AVAILABLE_ONLY_THIRD_PARTY,
    DISABLED
}
