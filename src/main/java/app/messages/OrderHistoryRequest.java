package app.messages;

import app.protocol.Message2;

/** A message type MessageRouter prints: the trips history request, TripsRequest (message 3019). */
public interface OrderHistoryRequest extends Message2 {
}
