package app.messages;

import app.protocol.Message2;

/** A message type MessageRouter prints: the ride rating request, app.connection.RideDetails (message 3023). */
public interface RateTripRequest extends Message2 {
}
