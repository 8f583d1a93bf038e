package app.cancel;

/** How a request to cancel an order ended: the order was cancelled, or the request failed. */
public enum CancelResult {
    CANCELLED,
    FAILED
}
