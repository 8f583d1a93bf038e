package app.api;

import app.protocol.Message2;

/** A request whose answer has come: kept, with that answer, in its RequestStore's completed list. */
public final class RideDetails extends PendingOrder {
    /** The server's answer, or null when it carried none. */
    public final Message2 responseMessage;

    public RideDetails(Message2 request, Message2 responseMessage) {
        super(request);
        this.responseMessage = responseMessage;
        // Answered, so it no longer waits.
        stop();
    }
}
