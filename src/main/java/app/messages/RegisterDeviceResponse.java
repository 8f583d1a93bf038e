package app.messages;

import app.protocol.Message2;

/** A message type MessageRouter prints; its id and fields are not known. */
public interface RegisterDeviceResponse extends Message2 {
}
