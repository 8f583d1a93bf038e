package app.messages;

import app.protocol.Message2;

/** A message type MessageRouter prints: the trips history reply, TripsResponse (message 3020). */
public interface OrderHistoryResponse extends Message2 {
}
