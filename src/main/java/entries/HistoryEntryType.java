package entries;

/** How a wallet history entry is shown and filtered. */
public enum HistoryEntryType {
    PAYMENT,
    TOP_UP,
    FINE,
    AUTHORIZATION
}
