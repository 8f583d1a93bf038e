package app.messages;

import app.protocol.Message2;

/** A message type MessageRouter prints: the cancel request, app.cancel.CancellationRequest (message 3021). */
public interface CancelOrderRequest extends Message2 {
}
